/*
 * Supplies two tabbed fragment pages for investment records, with the titles and the page count
 * both taken from the strips list passed in.
 */
package com.dralanex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dralanex.fragment.InvestmentRecordPaidFrag;
import com.dralanex.fragment.InvestmentRecordProjectFrag;

import java.util.ArrayList;

public class InvestmentRecordPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> strips;

    public InvestmentRecordPagerAdapter(FragmentManager fm ,ArrayList<String> strips) {
        super(fm);
        this.strips=strips;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strips.get(position);
    }

    @Override
    public Fragment getItem(int i) {

        Fragment fragment = null;
        // Index 0 builds the project-list fragment and index 1 the paid one; each call to getItem
        // creates a new fragment.
        switch (i){
            case 0:
                fragment = new InvestmentRecordProjectFrag();
                break;
            case 1:
                fragment = new InvestmentRecordPaidFrag();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The number of titles in strips is the page count, and getPageTitle indexes the same
        // list.
        return strips.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive, so nothing is destroyed here
    }

}

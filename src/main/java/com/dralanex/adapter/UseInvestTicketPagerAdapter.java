package com.dralanex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment pager for the ticket choice on the invest screen (cash tickets, interest tickets). Page
 * i shows fragments[i] under the title strips[i].
 */
public class UseInvestTicketPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> strips;
    private ArrayList<Fragment> fragments;

    public UseInvestTicketPagerAdapter(FragmentManager fm, ArrayList<String> strips, ArrayList<Fragment> fragments) {
        super(fm);
        this.strips = strips;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strips.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

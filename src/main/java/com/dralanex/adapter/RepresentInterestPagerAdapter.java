package com.dralanex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment pager for the interest-ticket tabs (unused, used, expired); it pages like the
 * cash-ticket tabs.
 */
public class RepresentInterestPagerAdapter extends RepresentCashPagerAdapter {

    public RepresentInterestPagerAdapter(FragmentManager fm, ArrayList<String> strips, ArrayList<Fragment> fragments) {
        super(fm, strips, fragments);
    }
}

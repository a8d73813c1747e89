package com.dralanex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment pager for the ticket choice on the invest screen (cash tickets, interest tickets).
 */
public class UseInvestTicketPagerAdapter extends RepresentCashPagerAdapter {

    public UseInvestTicketPagerAdapter(FragmentManager fm, ArrayList<String> strips, ArrayList<Fragment> fragments) {
        super(fm, strips, fragments);
    }
}

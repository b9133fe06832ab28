/*
 * Pager adapter that serves pages from a fragment list given at construction and labels each tab
 * from a parallel title array. destroyItem only defers to the base class.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class LoanUnDoneAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments1;
    private String[]       title;


    public LoanUnDoneAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments1 = fragments;
        this.title = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments1.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, not the fragments. The fragment list needs at
        // least as many entries as there are titles, or getItem throws for the extra positions.
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}

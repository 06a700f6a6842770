package com.tuya.smart.widget.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of a tabbed screen: one fragment a tab, under its title. The tab icons may be null (the tabs are
 * titled only).
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, String[] titles, Fragment[] fragments,
                                   int[] tabIcons, int[] selectedTabIcons) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

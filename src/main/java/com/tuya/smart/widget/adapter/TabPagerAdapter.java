package com.tuya.smart.widget.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The pages of a tabbed screen, under the name the neighbours page uses. */
public class TabPagerAdapter extends TabFragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fragmentManager, String[] titles, Fragment[] fragments, int[] tabIcons,
                           int[] selectedTabIcons) {
        super(fragmentManager, titles, fragments, tabIcons, selectedTabIcons);
    }
}

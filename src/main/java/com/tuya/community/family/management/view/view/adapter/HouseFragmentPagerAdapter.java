/*
 * Feeds a fragment pager from its own copy of the given fragments, handing them out and counting
 * them by position, and names the first two pages from string resources.
 */
package com.tuya.community.family.management.view.view.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m;

import com.tuya.community.family.management.view.StringResources;

import java.util.ArrayList;
import java.util.List;

public class HouseFragmentPagerAdapter extends m {
    private final List<Fragment> fragments = new ArrayList<>();
    private Context context;
    public HouseFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.context = context;
        this.fragments.clear();
        this.fragments.addAll(list);
    }

    @Override
    public Fragment d(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles depend only on position, not on which fragment sits there: 0 and 1 get their
        // string resources, and any other position, such as 2, falls through to an empty title.
        switch (position) {
            case 0:
                return context.getString(StringResources.ty_family_my_member_list);
            case 1:
                return context.getString(StringResources.ty_family_my_out_member_list);
        }
        return "";
    }
}

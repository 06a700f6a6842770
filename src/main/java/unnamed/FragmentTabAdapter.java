/*
 * Feeds a fragment pager with fragments and tab titles supplied after construction. The page count
 * comes from the title list, so the fragment list must hold at least as many entries as there are
 * titles, or getItem fails with an index error.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends BaseFragmentPagerAdapter {
    Context context;
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();

    public FragmentTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public void setFragments(List<Fragment> fragments) {
        // Keeps the caller's list object itself, so later changes to that list reach the pager
        // directly.
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

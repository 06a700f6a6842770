/*
 * Supplies a view pager with fragments and their tab titles from two caller-set lists that are
 * matched by position.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class SecurityPagerAdapter extends BaseFragmentPagerAdapter {

    Context context;

    List<Fragment> fragments = new ArrayList<>();

    //标题集合
    List<String> titles = new ArrayList<>();


    public SecurityPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context=context;
    }

    public void setFragments(List<Fragment> fragments) {
        // Keeps the caller's list itself, so later changes to that list show through here.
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
        // The count comes from titles, so the fragment list must be at least as long, or getItem
        // throws an index error.
        return titles.size();
    }




    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

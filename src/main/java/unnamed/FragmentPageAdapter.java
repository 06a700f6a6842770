/*
 * Pager adapter over a list of fragments and a parallel list of tab titles. Each fragment gets an
 * item id from a counter that only grows. setFragments replaces all fragments with fresh ids and
 * notifies the pager. getItemPosition reports a fragment no longer in the list as POSITION_NONE so
 * the pager drops it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();
    private FragmentManager fragmentManager;

    private List<Integer> itemIds = new ArrayList<>();
    /**
     * Never reset, so setFragments never reuses an earlier id. FragmentPagerAdapter keys its
     * stored fragments by getItemId, so fresh ids make it call getItem instead of reattaching old
     * fragments.
     */
    private int nextItemId = 0;

    public FragmentPageAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        fragmentManager = manager;
        for (Fragment f : fragments) {
            this.fragments.add(f);
            this.itemIds.add(Integer.valueOf(nextItemId++));
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public void setTitles(List<String> titles){
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from titles, not fragments. Example: 3 titles with 2 fragments makes
        // getItem(2) throw.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            if (fragments.contains(object)) {
                // A fragment still in the list reports its current index, so reordering moves it
                // instead of recreating it.
                return fragments.indexOf(object);
            } else {
                return POSITION_NONE;
            }
        }

        return super.getItemPosition(object);
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position).intValue();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.itemIds.clear();
        for (int i = 0; i < fragments.size(); i++) {
            this.fragments.add(fragments.get(i));
            this.itemIds.add(Integer.valueOf(nextItemId++));
        }
        notifyDataSetChanged();
    }
}

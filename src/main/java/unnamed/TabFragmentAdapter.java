/*
 * Pages a fixed list of fragments, pairing each with the title at the same index.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * 类似 listview的适配器
     * @param fm 传入的是fragment的管理器
     * @param titles　传入的title集合
     * @param fragments 传入fragment集合
     */
    public TabFragmentAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        // Both lists are kept by reference, so later changes to them show up in the adapter.
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        //得到第position位置的fragment
        return fragments.get(position);
    }

    /**
     * The count comes from fragments only, so titles needs at least as many entries, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        //返回的是fragments 的数量
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        //得到title
        return titles.get(position);
    }
}

/*
 * Pages a fixed list of fragments, copied into the adapter's own list so later changes to the
 * caller's list don't alter the pages, and titles pages 0 and 1 with the two string resources
 * below.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tuya.community.family.management.view.R;

import java.util.ArrayList;
import java.util.List;

public class HousePagerAdapter extends BaseFragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private Context context;

    public HousePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    @Override
    public Fragment getItem(int position) {
       return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.ty_family_my_member_list);
            case 1:
                return context.getString(R.string.ty_family_my_out_member_list);
            // Any position past 1 gets an empty title, so a third fragment would show untitled.
            default:
                return "";
        }
    }
}

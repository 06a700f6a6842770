package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of fragments for a pager; subclasses give the fragments and their titles.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Map<Integer, Fragment> shown = new HashMap<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        shown.put(position, fragment);
        return fragment;
    }

    /** The fragment of the page, once the pager has shown it. */
    public Fragment getFragment(int position) {
        return shown.get(position);
    }
}

package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A home page list view: its layout, inflated once, with the rooms' pager and the tabs that follow it.
 */
public abstract class BaseHomeListView {

    protected final View rootView;
    protected final ViewPager viewPager;
    protected final TabLayout tabLayout;

    public BaseHomeListView(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        viewPager = rootView.findViewById(getPagerId());
        tabLayout = rootView.findViewById(getTabId());
        tabLayout.setupWithViewPager(viewPager);
    }

    protected abstract int getLayoutId();

    protected abstract int getPagerId();

    protected abstract int getTabId();

    /** Lets the tabs go of the pager. */
    public void release() {
        tabLayout.setupWithViewPager(null);
    }
}

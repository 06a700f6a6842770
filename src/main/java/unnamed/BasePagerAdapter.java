package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/** The pager adapters' base: a page stands for its own view. */
public abstract class BasePagerAdapter extends PagerAdapter {
}

package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of views for a pager; subclasses make, keep and drop the page views.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}

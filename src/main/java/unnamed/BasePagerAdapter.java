package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The pages of a pager that builds each page's view itself (banners, pictures).
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}

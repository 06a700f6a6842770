/*
 * Supplies the load-more footer's layout and the ids of its loading, failed and ended views from
 * the base module's resources, for the LoadMoreView parent to show each state.
 */
package unnamed;

public final class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int getDefaultLayoutId() {
        return com.tuya.security.vas.base.R.layout.vas_brvah_quick_view_load_more;
    }


    @Override
    protected int getLoadingViewId() {
        return com.tuya.security.vas.base.R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return com.tuya.security.vas.base.R.id.load_more_load_fail_view;
    }


    @Override
    protected int getLoadEndViewId() {
        return com.tuya.security.vas.base.R.id.load_more_load_end_view;
    }



}

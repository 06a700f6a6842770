/*
 * Holds at most one bound list view and forwards each home page update to it. Every call checks
 * for null, so the presenter can keep calling before binding or after a null view is bound.
 * Binding replaces both the view and the load-finish action, so the last bind wins.
 */
package unnamed;

import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.homepage.view.api.IHomeListView;
import com.tuya.smart.homepage.view.bean.HomeProperty;

import java.util.List;

/**
 * The home page presenter's screen: the list view bound to it, and what runs when a load ends (a pull to refresh
 * that stops). Calls made while no view is bound are dropped.
 */
public class HomeViewController {
    /**
     * Null until bind is called, and null again if bind is passed a null view.
     */
    private IHomeListView view;
    private Runnable onLoadFinish;

    /** Binds the page's view; {@code onLoadFinish} (may be null) runs after each load ends. */
    public void bind(int page, IHomeListView view, Runnable onLoadFinish) {
        this.view = view;
        this.onLoadFinish = onLoadFinish;
    }

    public void updateToolbar(boolean showHomes) {
        if (view != null) view.updateToolbar(showHomes);
    }

    public void updateDashboard(boolean show) {
        if (view != null) view.updateDashboard(show);
    }

    public void updateFamilyName(String name) {
        if (view != null) view.updateFamilyName(name);
    }

    public void clearUICache() {
        if (view != null) view.clearUICache();
    }

    public void loadStart() {
        if (view != null) view.loadStart();
    }

    public void loadFinish() {
        // The view ends its loading state first, then the finish action runs. The action runs even
        // with no view bound, so a pull to refresh still stops.
        if (view != null) view.loadFinish();
        if (onLoadFinish != null) onLoadFinish.run();
    }

    public void onFamilyUpdated() {
        if (view != null) view.onFamilyUpdated();
    }

    public void showNetWorkTipView(int tipResId) {
        if (view != null) view.showNetWorkTipView(tipResId);
    }

    public void hideNetWorkTipView() {
        if (view != null) view.hideNetWorkTipView();
    }

    public void showUpdateBt(boolean show) {
        if (view != null) view.showUpdateBt(show);
    }

    /**
     * The property and both lists go to the view as the same references, with no null check here.
     */
    public void updateData(HomeProperty property, List<RoomUIBean> rooms, List<HomeItemUIBean> items) {
        if (view != null) view.updateData(property, rooms, items);
    }

    public void setIpcPreviewVisible(boolean visible) {
        if (view != null) view.setIpcPreviewVisible(visible);
    }

    public void startDeviceDiscovery() {
        if (view != null) view.startDeviceDiscovery();
    }

    public void showToast(String message) {
        if (view != null) view.showToast(message);
    }

    /**
     * Takes a string resource id instead of text, and the view receives the id unchanged.
     */
    public void showToast(int resId) {
        if (view != null) view.showToast(resId);
    }

    public void updateNoneDataByError() {
        if (view != null) view.updateNoneDataByError();
    }

    public void updateHeadPic() {
        if (view != null) view.updateHeadPic();
    }
}

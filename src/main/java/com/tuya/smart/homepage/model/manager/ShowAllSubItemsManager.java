/*
 * Sets the show-all-functions flag in place on a list of cards and on one card, either of which
 * may be null. HomepageModel calls this before recording the choice in ShowAllSubItemsCache, whose
 * change result decides whether to redraw.
 */
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.List;

/** Shows or hides all functions of the cards. */
public final class ShowAllSubItemsManager {
    private static final ShowAllSubItemsManager INSTANCE = new ShowAllSubItemsManager();

    public static ShowAllSubItemsManager getInstance() {
        return INSTANCE;
    }

    public void setShowAllSubItems(List<HomeItemUIBean> items, HomeItemUIBean item, boolean showAllSubItems) {
        if (items != null) {
            for (HomeItemUIBean one : items) {
                one.setShowAllSubItems(showAllSubItems);
            }
        }
        if (item != null) {
            item.setShowAllSubItems(showAllSubItems);
        }
    }
}

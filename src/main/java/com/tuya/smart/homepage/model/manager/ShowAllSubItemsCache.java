package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The current home of the device list and whether each of its cards shows all its functions. */
public final class ShowAllSubItemsCache {
    private static final ShowAllSubItemsCache INSTANCE = new ShowAllSubItemsCache();

    private long homeId;
    private final Map<String, Boolean> shownAll = new HashMap<>();

    public static ShowAllSubItemsCache getInstance() {
        return INSTANCE;
    }

    /** Another home forgets the cards' states. */
    public synchronized void setHomeId(long homeId) {
        if (this.homeId != homeId) {
            this.homeId = homeId;
            shownAll.clear();
        }
    }

    /** Keeps the cards' new state; true when any card changed, so the list is to be shown again. */
    public synchronized boolean update(List<HomeItemUIBean> items, HomeItemUIBean item, boolean showAllSubItems) {
        boolean changed = false;
        if (items != null) {
            for (HomeItemUIBean one : items) {
                changed |= keep(one, showAllSubItems);
            }
        }
        if (item != null) {
            changed |= keep(item, showAllSubItems);
        }
        return changed;
    }

    private boolean keep(HomeItemUIBean item, boolean showAllSubItems) {
        Boolean old = shownAll.put(item.getId(), showAllSubItems);
        return old == null || old != showAllSubItems;
    }
}

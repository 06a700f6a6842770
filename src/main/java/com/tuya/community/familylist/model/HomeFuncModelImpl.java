/*
 * Keeps the resident's houses as family items for the list, each one selected when its home id
 * matches the family service's current home. The constructor registers an observer with the family
 * service and calls refresh at once. Observer events either reload the list from the community SDK
 * or move the selection in place. Results go out through resultSuccess or resultError with one of
 * the message codes. The items list is shared between the SDK callback, the observer and the
 * readers, and release, called from onDestroy, unregisters the observer.
 */
package com.tuya.community.familylist.model;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.familylist.adapter.item.HouseFamilyItem;
import com.tuya.community.familylist.adapter.item.IFamilyItem;
import com.tuya.community.familylist.adapter.item.IHomeFuncItem;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ServiceManager;

/**
 * The resident's houses for the family list, the current one selected. It loads them at once and
 * again when the houses change; each answer makes the list show again: 10102 the first list (the
 * list then shows), 10100 a list loaded again or an item removed, 10101 another house made current.
 */
public class HomeFuncModelImpl extends BaseModel implements IHomeFuncModel {
    /**
     * MSG_LOAD_FAILED goes with resultError; the other three go with resultSuccess.
     */
    public static final int MSG_LIST_CHANGED = 10100;
    public static final int MSG_CURRENT_CHANGED = 10101;
    public static final int MSG_LIST_LOADED = 10102;
    public static final int MSG_LOAD_FAILED = 10103;

    /**
     * Copy-on-write, so the observer's loop and find can iterate while refresh clears and refills
     * the list, without a ConcurrentModificationException.
     */
    private final List<IHomeFuncItem> items = new CopyOnWriteArrayList<>();
    private final AbsFamilyService familyService;
    /**
     * False until the first successful refresh, so that refresh reports MSG_LIST_LOADED and later
     * ones report MSG_LIST_CHANGED.
     */
    private boolean loaded;

    private final OnFamilyChangeExObserver familyObserver = new OnFamilyChangeExObserver() {
        @Override
        public void onFamilyInfoChanged(long homeId, String name, boolean isShare) {
            refresh();
        }

        @Override
        public void onFamilyShift(long homeId, String name) {
            // Selects only the item whose family id equals homeId; if none matches, every item
            // ends up unselected.
            for (IHomeFuncItem item : items) {
                if (item instanceof IFamilyItem) {
                    ((IFamilyItem) item).setSelected(((IFamilyItem) item).getFamilyId() == homeId);
                }
            }
            // Sends the new home id, not the list.
            resultSuccess(MSG_CURRENT_CHANGED, homeId);
        }

        @Override
        public void onFamilyListChanged() {
            refresh();
        }

        @Override
        public void onFamilyRemoved(String name) {
            refresh();
        }
    };

    public HomeFuncModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        // May be null; then no observer is registered, and refresh uses 0 as the current home id,
        // so only a house with id 0 could be selected.
        familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.registerFamilyChangeObserver(familyObserver);
        }
        refresh();
    }

    @Override
    public void refresh() {
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityHomeBean> homes) {
                long current = familyService == null ? 0 : familyService.getCurrentHomeId();
                List<IHomeFuncItem> houses = new ArrayList<>();
                for (TuyaCommunityHomeBean home : homes) {
                    // Each house is labelled by its address. For example, homes 5 and 8 with
                    // current home 8 give (5, unselected) and (8, selected).
                    houses.add(new HouseFamilyItem(home.getHomeId(), home.getHouseAddress(), home.getHomeId() == current));
                }
                items.clear();
                items.addAll(houses);
                // loaded is set only after the send, so the first success reports MSG_LIST_LOADED.
                resultSuccess(loaded ? MSG_LIST_CHANGED : MSG_LIST_LOADED, items);
                loaded = true;
            }

            @Override
            public void onFailure(String code, String error) {
                // On failure, items and loaded stay as they were.
                resultError(MSG_LOAD_FAILED, code, error);
            }
        });
    }

    @Override
    public boolean removeItem(IFamilyItem iFamilyItem) {
        IHomeFuncItem found = find(iFamilyItem);
        // The match is by family id, so a different item object with the same id still removes the
        // stored one; nothing is sent when nothing is removed.
        boolean removed = found != null && items.remove(found);
        if (removed) {
            resultSuccess(MSG_LIST_CHANGED, items);
        }
        return removed;
    }

    @Override
    public List<IHomeFuncItem> getItems() {
        // Returns a copy, so callers cannot change the model's list.
        return new ArrayList<>(items);
    }

    @Override
    public List<IHomeFuncItem> getItemList() {
        return getItems();
    }

    /** An item shows while its house is among the resident's houses. */
    @Override
    public boolean isItemAvailable(IFamilyItem itemGroup) {
        return find(itemGroup) != null;
    }

    /**
     * Linear search by family id; a null argument or no match gives null.
     */
    private IHomeFuncItem find(IFamilyItem wanted) {
        if (wanted == null) {
            return null;
        }
        for (IHomeFuncItem item : items) {
            if (item instanceof IFamilyItem && ((IFamilyItem) item).getFamilyId() == wanted.getFamilyId()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void release() {
        // Mirrors the constructor: with a null service nothing was registered.
        if (familyService != null) {
            familyService.unregisterFamilyChangeObserver(familyObserver);
        }
    }

    @Override
    public void onDestroy() {
        release();
    }
}

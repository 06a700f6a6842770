package com.tuya.smart.commonbiz.api.family;

/**
 * Hears the changes of the resident's houses: a switch of the current house, a change of a house's
 * info, of the house list, or a house removed.
 */
public interface OnFamilyChangeExObserver {
    default void onFamilyInfoChanged(long homeId, String name, boolean isShare) {
    }

    /** Unless overridden, heard as {@link #onFamilyChanged}. */
    default void onFamilyShift(long homeId, String name) {
        onFamilyChanged(homeId, name, true);
    }

    /** Unless overridden, heard as {@link #onFamilyRefresh}. */
    default void onFamilyListChanged() {
        onFamilyRefresh();
    }

    default void onFamilyRemoved(String name) {
    }

    /**
     * The events under the names the neighbour view models hear them by: the current house switched,
     * the house list reloaded, a room (a house of the community) changed, a family message.
     */
    default void onFamilyChanged(long homeId, String name, boolean success) {
    }

    default void onFamilyRefresh() {
    }

    default void onRoomChanged(long roomId, String name) {
    }

    default void onFamilyMessage(String message) {
    }
}

/*
 * Holds one process-wide listener that reacts to a home invitation by showing an invite dialog.
 * The dialog opens on the current context with the home's id and name. The listener is built in
 * the constructor, and callers fetch it with getInviteListener to hand it to whatever reports home
 * changes.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;

public final class HomeInviteManager {

    private HomeChangeListener inviteListener;

    private HomeInviteManager() {
        this.inviteListener = new HomeChangeListener() {
            @Override
            public void onHomeInvite(long homeId, String homeName) {
                L.d(TAG, "mInviteListener onHomeInvite=" + homeId + " homeName=" + homeName);
                HomeInviteDialog.builder()
                        .setContext(AppContextProvider.getCurrentContext())
                        .setHomeId(homeId)
                        .setHomeName(homeName)
                        .show();
            }
        };
    }

    public static final HomeInviteManager getInstance() {
        // The holder class is loaded on the first call, so the instance is built once and without
        // explicit locking.
        return SingletonHolder.INSTANCE;
    }

    public HomeChangeListener getInviteListener() {
        // The constructor always sets this field, so this rebuild runs only if the field is null.
        if (inviteListener == null) {
            inviteListener = new HomeChangeListener() {
                @Override
                public void onHomeInvite(long homeId, String homeName) {
                    L.d(TAG, "mInviteListener onHomeInvite=" + homeId + " homeName=" + homeName);
                    HomeInviteDialog.builder()
                            .setContext(AppContextProvider.getCurrentContext())
                            .setHomeId(homeId)
                            .setHomeName(homeName)
                            .show();
                }
            };
        }
        return inviteListener;
    }

    static class SingletonHolder {
        private static final HomeInviteManager INSTANCE = new HomeInviteManager();
    }
}

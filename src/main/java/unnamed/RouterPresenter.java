/*
 * Turns the home page's navigation calls into router requests. Device calls go to the device
 * list's router, and the rest build a Bundle and open a named route through Router using the
 * activity given at construction. Room management, adding a room and family management all open
 * the house list without a home id. A family detail opens the same list with the home's id.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.homepage.device.list.api.IDeviceRouter;
import com.tuya.smart.homepage.presenter.IRouterPresenter;

/**
 * The home page's routes: cards and adding devices through the device list's {@link DeviceRouter}; homes, their
 * rooms and details on the community's house management ("family_manage"), a removed home on "familyAction".
 */
public class RouterPresenter implements IRouterPresenter {
    private final Activity activity;
    private final IDeviceRouter deviceRouter = new DeviceRouter();

    public RouterPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openNoFamily(boolean isDeleted) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_family");
        Router.open(Router.buildRequest(activity, "familyAction", bundle));
    }

    @Override
    public void openRoomManage() {
        openHomes(0);
    }

    /**
     * This uses the activity passed in, not the one held by the presenter.
     */
    @Override
    public void openAddDevice(Activity activity, long homeId) {
        deviceRouter.addDeviceToHome(activity, homeId);
    }

    @Override
    public void openAddRoom() {
        openHomes(0);
    }

    @Override
    public void openFamilyManage() {
        openHomes(0);
    }

    @Override
    public void openPanel(long homeId, String itemId) {
        deviceRouter.openDevice(activity, homeId, itemId, null, null);
    }

    @Override
    public void openFamilyDetail(long homeId) {
        openHomes(homeId);
    }

    /**
     * A homeId of 0 leaves the key out, so 0 means no particular home. For example,
     * openFamilyDetail(42) puts homeId 42 in the bundle, while openRoomManage sends an empty
     * bundle.
     */
    private void openHomes(long homeId) {
        Bundle bundle = new Bundle();
        if (homeId != 0) {
            bundle.putLong("homeId", homeId);
        }
        Router.open(Router.buildRequest(activity, "family_manage", bundle));
    }
}

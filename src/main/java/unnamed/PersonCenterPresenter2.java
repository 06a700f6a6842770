/*
 * Connects the person-center view to the SDK event bus. The presenter registers on construction,
 * refreshes the view when a RefreshEvent arrives, and posts a RefreshRequestEvent to ask for a
 * refresh. unregister2 must be called when done, or the bus keeps this presenter and its view.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.personal.ui.base.contract.PersonCenterContract;
import com.tuya.smart.personal.ui.base.event.FragmentRefreshEvent;
import com.tuya.smart.sdk.TuyaSdk;

public class PersonCenterPresenter2 implements PersonCenterContract.Presenter, FragmentRefreshEvent {

    private PersonCenterContract.View view;

    public PersonCenterPresenter2(Context context, PersonCenterContract.View view) {
        this.view = view;
        TuyaSdk.getEventBus().register(this);
        this.view.setPresenter(this);
    }

    @Override
    public void unregister2() {
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(RefreshEvent refreshEvent) {
        view.refresh();
    }

    @Override
    public void requestRefresh() {
        TuyaSdk.getEventBus().post(new RefreshRequestEvent());
    }
}

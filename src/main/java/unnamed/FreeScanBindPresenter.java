package unnamed;

import android.app.Activity;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * Binds the devices that a free scan page found.
 */
public class FreeScanBindPresenter extends BasePresenter {

    protected final Activity activity;

    public FreeScanBindPresenter(Activity activity) {
        this.activity = activity;
    }
}

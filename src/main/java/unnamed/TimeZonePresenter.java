/*
 * Bridges a time-zone picker and its model. requestTimeZones and saveTimeZone start model work,
 * and the model answers through mHandler. handleMessage then shows errors or passes the loaded
 * list or the saved zone id to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.model.ITimeZoneInter;

public class TimeZonePresenter extends BasePresenter {
    private ITimeZoneInter.ITimeZoneView view;
    private ITimeZoneInter.ITimeZoneModel model;
    private Context context;

    public TimeZonePresenter(Context context, ITimeZoneInter.ITimeZoneView viewAdapter) {
        this.context = context;
        view = viewAdapter;
        model = new TimeZoneModelImpl(context, mHandler);
    }

    public void requestTimeZones() {
        model.requestTimeZones();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Messages 1 and 3 both carry a failed Result, shown as its error text and error code
            // joined by "--".
            case 1:
            case 3:
                Result result = (Result) msg.obj;
                ToastUtils.showTip(context, result.error + "--" + result.errorCode);
                break;
            case 2:
                view.showTimeZones(model.getTimeZones());
                break;
            case 4:
                view.onTimeZoneSaved(model.getTimeZoneId());
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    public void saveTimeZone(String timeZoneId) {
        model.saveTimeZone(timeZoneId);
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down before the model.
        super.onDestroy();
        model.onDestroy();
    }
}

/*
 * Forwards ignore and cancel-ignore requests for an alarm notification to a model built on this
 * presenter's handler. submitAlarmSet calls the model's ignore request and updateAlarmSet calls
 * its cancel request. handleMessage routes no codes of its own and passes every message to the
 * base class, and onDestroy releases the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.IHousesSecurityAlarmSetModel;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmMsgView;

public class HouseSecurityAlarmSetPresenter extends BasePresenter {


    private IHouseSecurityAlarmMsgView view;

    private IHousesSecurityAlarmSetModel model;



    public HouseSecurityAlarmSetPresenter(Context context, IHouseSecurityAlarmMsgView view) {
        super(context);

        this.view = view;
        model = new IgnoreAlarmModel(context, mHandler);
    }


    public void submitAlarmSet(String homeId, String notifyId) {
        model.ignoreAlarm(homeId, notifyId);
    }

    public void updateAlarmSet(String homeId, String notifyId) {
        // Takes the same two ids as submitAlarmSet; only the model call differs.
        model.cancelIgnoreAlarm(homeId, notifyId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The cast runs even though no case follows, so a message whose obj isn't a Result still
        // throws here.
        Result result = (Result) msg.obj;
        switch (msg.what) {
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
    }


}

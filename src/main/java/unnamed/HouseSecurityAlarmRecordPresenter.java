/*
 * Fetches a page of alarm records through a model and hands the outcome to the view.
 * queryAlarmRecords starts the request. The model is built with this presenter's mHandler and
 * posts its result back as a Message. handleMessage routes that message to the view's success or
 * failure callback, and onDestroy also tears down the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.IHouseSecurityAlarmRecordModel;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmRecordView;

public class HouseSecurityAlarmRecordPresenter extends BasePresenter {


    private IHouseSecurityAlarmRecordView view;
    private IHouseSecurityAlarmRecordModel model;



    public HouseSecurityAlarmRecordPresenter(Context context, IHouseSecurityAlarmRecordView view) {
        super(context);

        this.view = view;
        // Giving the model mHandler is how its results come back to handleMessage below.
        model = new AlarmRecordModel(context, mHandler);
    }


    public void queryAlarmRecords(String builderId, String roomId, String startTime, int pageNo) {
        model.requestAlarmRecords(builderId, roomId, startTime, pageNo);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message's obj is cast to Result before the switch, so any message sent here must
        // carry a Result or this line throws ClassCastException.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1114113:
                // The success payload is cast to the response bean, so the model must post that
                // type under this code.
                view.onAlarmRecordSuccess((TuyaCommunitySecurityAlarmResponseBean) result.getObj());
                break;
            case 1114114:
                view.onAlarmRecordFailure(result.errorCode, result.error);
                break;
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

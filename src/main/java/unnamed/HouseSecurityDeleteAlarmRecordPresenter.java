/*
 * Deletes one alarm record through a model and tells the view whether it worked. deleteAlarmRecord
 * passes the building and notification ids to the model, whose result returns through mHandler to
 * handleMessage. The class has no onDestroy of its own, so only the base class teardown runs.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.IHouseSecurityDeleteAlarmRecordModel;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDeleteAlarmRecordView;

public class HouseSecurityDeleteAlarmRecordPresenter extends BasePresenter {


    private final IHouseSecurityDeleteAlarmRecordView view;
    /**
     * Final and set once in the constructor, so the presenter always talks to the same model
     * instance.
     */
    private final IHouseSecurityDeleteAlarmRecordModel model;



    public HouseSecurityDeleteAlarmRecordPresenter(Context context, IHouseSecurityDeleteAlarmRecordView view) {
        super(context);

        this.view = view;
        model = new DeleteAlarmRecordModel(context, mHandler);
    }


    public void deleteAlarmRecord(String buildingId, String notifyId) {
        model.deleteAlarmRecord(buildingId, notifyId);
    }


    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1245185:
                // Success carries no payload; only the failure case reads the Result's fields.
                view.onDeleteAlarmRecordSuccess();
                break;
            case 1245186:
                view.onDeleteAlarmRecordFailure(result.errorCode, result.error);
                break;
        }
        return super.handleMessage(msg);
    }


}

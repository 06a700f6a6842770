/*
 * Switches a home between defence and undo through a model and reports the outcome to the view.
 * requestDefenceOrUndo records the mode and starts the request. The model's result returns through
 * mHandler to handleMessage, which calls the view's success or failure method. getOperateType lets
 * the view learn which mode the latest request used.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceOrUndoModel;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDefanceOrUndoView;

public class HouseSecurityDefanceOrUndoPresenter extends BasePresenter {


    private IHouseSecurityDefanceOrUndoView view;

    private IHouseSecurityDefanceOrUndoModel model;

    /**
     * Holds the mode of the most recent request and is 0 before any call; a second call before the
     * first result arrives overwrites it.
     */
    private int mode;


    public HouseSecurityDefanceOrUndoPresenter(Context context, IHouseSecurityDefanceOrUndoView view) {
        super(context);

        this.view = view;
        model = new DefenceOrUndoModel(context, mHandler);
    }


    public void requestDefenceOrUndo(String homeId, String notifyId, int mode) {
        this.mode = mode;
        model.switchDefence(homeId, notifyId, mode);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1179649:
                // The success payload must be a Long; any other type throws ClassCastException
                // here.
                view.onDefenceSuccess((Long) result.getObj());
                break;
            case 1179650:
                view.onDefenceFailure(result.errorCode, result.error);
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

    public int getOperateType() {
        return mode;
    }
}

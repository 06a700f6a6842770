/*
 * Sends edits for a defence zone to a model and reports each outcome to the view. Each of the
 * three save methods shows a loading dialog and starts a different model request. The model posts
 * back through mHandler, and handleMessage maps each pair of result codes to its own success and
 * failure callbacks. onDestroy releases the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceZoneEditModel;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDefanceZoneEditView;

import java.util.List;

public class HouseSecurityDefanceZoneEditPresenter extends BasePresenter {

    private Context context;
    private IHouseSecurityDefanceZoneEditView view;

    private IHouseSecurityDefanceZoneEditModel model;


    public HouseSecurityDefanceZoneEditPresenter(Context context, IHouseSecurityDefanceZoneEditView view) {
        this.context = context;
        this.view = view;
        model = new DefenceZoneEditModel(context, mHandler);
    }

    /**
     * Calls the model's delete request with the zone id, building id and name. Its result arrives
     * as the 1179649/1179650 pair, which handleMessage routes to onDeleteSuccess and
     * onDeleteFailed.
     */
    public void saveDefenceZone(String id, String buildingId, String name) {
        LoadingDialogUtils.showLoading(context);
        model.deleteDefenceZone(id, buildingId, name);
    }

    /**
     * Starts the model's create request with the device id list; its results arrive as the
     * 1245185/1245186 pair.
     */
    public void saveDefenceZoneDevices(String id, String buildingId, String name, List<String> deviceIdClalsses) {
        LoadingDialogUtils.showLoading(context);
        model.createDefenceZone(id, buildingId, name, deviceIdClalsses);
    }

    /**
     * Passes the full zone detail, including mode id and zone type, to the model's modify request.
     * Its results arrive as the 1310721/1310722 pair, and only that success case reads a payload.
     */
    public void saveDefenceZoneDetail(String id, String buildingId, String name, String defenceZoneModeId, int defenceZoneType, List<String> deviceIdClalsses) {
        LoadingDialogUtils.showLoading(context);
        model.modifyDefenceZone(id, buildingId, name, defenceZoneModeId, defenceZoneType, deviceIdClalsses);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1179649:
                view.onDeleteSuccess();
                break;
            case 1179650:
                view.onDeleteFailed(result.errorCode, result.error);
                break;
            case 1245185:
                view.onSaveDevicesSuccess();
                break;
            case 1245186:
                view.onSaveDevicesFailed(result.errorCode, result.error);
                break;
            case 1310721:
                // The payload is cast to Boolean, so the model must post a Boolean under this
                // code.
                view.onSaveSuccess((Boolean) result.getObj());
                break;
            case 1310722:
                view.onSaveFailed(result.errorCode, result.error);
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

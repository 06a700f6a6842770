/*
 * Loads one defence zone's details for the view. queryDefenceZoneDetail shows a loading dialog and
 * asks the model, which answers through mHandler. handleMessage passes the zone bean or the error
 * to the view, and onDestroy releases the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceZoneDetailModel;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDefanceZoneDetailView;

public class HouseSecurityDefanceZoneDetailPresenter extends BasePresenter {

    private Context context;
    private IHouseSecurityDefanceZoneDetailView view;

    private IHouseSecurityDefanceZoneDetailModel model;


    /**
     * This constructor doesn't call super(context); the implicit no-argument super() runs before
     * mHandler is handed to the model.
     */
    public HouseSecurityDefanceZoneDetailPresenter(Context context, IHouseSecurityDefanceZoneDetailView view) {
        this.context = context;
        this.view = view;
        model = new DefenceZoneDetailModel(context, mHandler);
    }

    public void queryDefenceZoneDetail(String id, String buildingId) {
        // The dialog is shown here, and handleMessage doesn't dismiss it, so the view's callbacks
        // are where it can be closed.
        LoadingDialogUtils.showLoading(context);
        model.requestZoneDetail(id, buildingId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1179649:
                // The payload is cast to the zone bean, so the model must post that type under
                // this code.
                view.onDefenceZoneLoaded((TuyaCommunityDefenceZoneBean) result.getObj());
                break;
            case 1179650:
                view.onDefenceZoneLoadFailed(result.errorCode, result.error);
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

/*
 * Fetches the home screen's security data for a house and community through a model. The model
 * answers by posting Messages to this presenter's handler, which hands either the result or the
 * error to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.model.IHouseSecurityHomeModel;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityHomeView;

public class HouseSecurityHomePresenter extends BasePresenter {

    private IHouseSecurityHomeView view;
    private Context context;
    private IHouseSecurityHomeModel model;

    public HouseSecurityHomePresenter(Context context, IHouseSecurityHomeView view) {
        super(context);
        // The model gets mHandler, so its results come back through handleMessage.
        model = new HouseSecurityHomeModelImpl(context, mHandler);
        this.context = context;
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is expected to carry a Result in obj. Codes other than the two below are
        // passed on to the superclass only.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1048577:
                view.onHomeSuccess((TuyaCommunitySecurityBean) result.getObj());
                break;
            case 1048578:
                view.onHomeFailure(result.errorCode, result.error);
                break;
        }
        return super.handleMessage(msg);
    }


    public void requestHome(String houseId, String communityId) {
        model.requestHome(houseId, communityId);
    }
    /**
     * 清理资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is ended through its BaseModel type, which is the type of the implementation
        // built in the constructor.
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
    }
}

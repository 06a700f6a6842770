/*
 * Loads one community home's details through the community SDK and hands its room list to the
 * view. setHouseId must be called before loadHouseDetail. A loading indicator is shown for the
 * request and dismissed in both callbacks.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.urgenthelp.view.api.view.IHouseSecurityChooseDeviceView;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * 房间内设备选择
 */
public class HouseSecurityChooseDevicePresenter2 extends BasePresenter {
    private Context mContext;
    private IHouseSecurityChooseDeviceView mView;
    String houseId = "";

    public HouseSecurityChooseDevicePresenter2(Context context, IHouseSecurityChooseDeviceView view) {
        mContext = context;
        mView = view;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void loadHouseDetail() {
        LoadingDialogUtils.showLoading(mContext);
        // houseId must hold a decimal number. Otherwise Long.parseLong throws
        // NumberFormatException after the loading indicator is already shown, and no request is
        // made.
        TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeDetail(Long.parseLong(houseId), new ITuyaCommunityResultCallback<TuyaCommunityHomeBean>() {
            @Override
            public void onSuccess(TuyaCommunityHomeBean communityBean) {
                LoadingDialogUtils.dismissLoading();
                // A null result only dismisses the indicator; the view receives nothing.
                if (communityBean == null) {
                    return;
                }
                mView.showRooms(communityBean.getRooms());
            }

            @Override
            public void onFailure(String code, String error) {
                LoadingDialogUtils.dismissLoading();
                // The error code and message reach the view unchanged.
                mView.onError(code, error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

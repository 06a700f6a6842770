/*
 * Loads a house's defence zones and saves one zone's settings through a use case taken from
 * HouseSecurityManagerImpl, and reports back to the view through callbacks. setIds must run before
 * loading or saving, or both requests go out with empty ids. Each request shows a loading dialog,
 * and both callback branches dismiss it.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;
import com.tuya.smart.community.house.security.view.api.view.ISecurityDivideSettingView;

import java.util.ArrayList;
import java.util.List;

public class SecurityDivideSettingPresenter extends BasePresenter {
    Context context;
    ISecurityDivideSettingView view;
    ISecurityDivideSettingUseCase useCase;
    private String communityId = "";
    private String houseId = "";

    public SecurityDivideSettingPresenter(Context context, ISecurityDivideSettingView view) {
        this.context = context;
        this.view = view;
        useCase = HouseSecurityManagerImpl.create().getDivideSettingUseCase();
    }

    public void setIds(String communityId, String houseId) {
        this.communityId = communityId;
        this.houseId = houseId;

    }

    public void loadDefenceZones() {
        LoadingDialogUtils.show(context);
        useCase.getDefenceZones(communityId, houseId, new ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityDefenceZoneBean> result) {
                LoadingDialogUtils.dismiss();
                // A null result dismisses the dialog but leaves the view unchanged.
                if(result!=null){
                    view.showDevices(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LoadingDialogUtils.dismiss();
                ToastUtils.show(context, errorMsg);
                view.hideSaveButton();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useCase != null) {
            useCase.cancelRequests();
        }
    }

    public void saveSetting(String zoneId, String zoneName, int type, int defenceStatus, List<String> deviceIds) {
        LoadingDialogUtils.show(context);
        // defenceStatus is not sent. It is only echoed back to the view along with type.
        useCase.setDivideSetting(communityId, houseId, zoneId, zoneName, type, deviceIds, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                LoadingDialogUtils.dismiss();
                if (result != null) {
                    // A null result from a successful call leaves the item as it was.
                    view.refreshItem(type, defenceStatus);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LoadingDialogUtils.dismiss();
                ToastUtils.show(context, errorMsg);
                // On failure the view is told the opposite type: 0 becomes 1, and any other value,
                // such as 1 or 2, becomes 0.
                view.updateItem(type == 0 ? 1 : 0, defenceStatus);
            }
        });
    }

    public void showPlaceConfig(CommunitySecurityPlaceConfigBean configBean){
        // Only forwards the config to the view; no request is made.
        view.openOperate(configBean);
    }
}

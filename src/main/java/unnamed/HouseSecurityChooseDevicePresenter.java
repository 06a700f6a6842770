/*
 * Loads a home's rooms from the community SDK so the view can offer them for device choice.
 * setHomeId must be called first. loadHomeDetail shows a loading dialog and requests the home
 * detail by numeric id. The callback dismisses the dialog before passing the rooms or the error to
 * the view. No model or handler is involved, so onDestroy has nothing of its own to release.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityChooseDeviceView;

public class HouseSecurityChooseDevicePresenter extends BasePresenter {

    /**
     * Empty until setHomeId is called; while it is empty, loadHomeDetail does nothing at all, not
     * even a view callback.
     */
    String homeId = "";
    private IHouseSecurityChooseDeviceView chooseDeviceView;
    private Context context;

    public HouseSecurityChooseDevicePresenter(Context context, IHouseSecurityChooseDeviceView chooseDeviceView) {
        this.context = context;
        this.chooseDeviceView = chooseDeviceView;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void loadHomeDetail() {
        if (!"".equals(homeId)) {
            LoadingDialogUtils.showLoading(context);
            // Long.parseLong throws NumberFormatException for a non-numeric id such as "abc", and
            // by then the loading dialog is already shown.
            TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeDetail(Long.parseLong(homeId), new ITuyaCommunityResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    TuyaCommunityHomeBean bean = (TuyaCommunityHomeBean) result;
                    handleHomeDetail(bean);
                }

                public void handleHomeDetail(TuyaCommunityHomeBean bean) {
                    LoadingDialogUtils.dismissLoading();
                    // A null bean still dismisses the dialog but tells the view nothing.
                    if (bean != null) {
                        chooseDeviceView.onRoomsLoaded(bean.getRooms());
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    LoadingDialogUtils.dismissLoading();
                    chooseDeviceView.onRoomsLoadFailed(errorCode, errorMessage);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

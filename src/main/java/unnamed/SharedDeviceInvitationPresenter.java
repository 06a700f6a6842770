/*
 * Drives a shared-device invitation screen by forwarding accept and link requests to a ShareModel
 * that posts its replies to this presenter's mHandler. handleMessage turns those replies into view
 * updates and closes the activity after accept results and errors. Accept and reject first send a
 * stat event when a StatService was found. onDestroy releases the model.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.sharedevice.api.bean.AcceptShareRequestBean;
import com.tuya.smart.sharedevice.api.bean.ShareShortLinkResult;
import com.tuya.smart.sharedevice.model.ShareModel;
import com.tuya.smart.sharedevice.utils.ShareUtils;
import com.tuya.smart.sharedevice.view.ISharedDeviceInvitationView;
import com.tuya.smart.statapi.StatService;

public class SharedDeviceInvitationPresenter extends BasePresenter {
    public static final String TAG = SharedDeviceInvitationPresenter.class.getSimpleName();
    private final ISharedDeviceInvitationView view;
    private final ShareModel shareModel;
    private Activity activity;
    private StatService statService;

    public SharedDeviceInvitationPresenter(Activity activity, ISharedDeviceInvitationView invitationView) {
        this.activity = activity;
        this.view = invitationView;
        // The model posts its results to mHandler, which is how they reach handleMessage below.
        shareModel = new ShareModel(activity, mHandler);
        // The lookup can yield null, so every trackEvent call checks for it first.
        statService = (StatService) MicroContext.getServiceManager().findService(StatService.class.getName());
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Case 2 expects msg.obj to be a Result wrapping a ShareShortLinkResult. Cases 3 and 5
        // share one path that shows the Result's error text and closes the screen. Any other code
        // goes only to the base class.
        switch (msg.what) {
            case 2:
                Result result = (Result) msg.obj;
                ShareShortLinkResult shareShortLinkResult = (ShareShortLinkResult) result.getObj();
                view.showShareLink(shareShortLinkResult);
                break;
            case 4:
                view.showAcceptSuccess();
                view.finishActivity();
                break;
            case 3:
            case 5:
                Result obj = (Result) msg.obj;
                view.showToast(obj.getError());
                view.finishActivity();
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Builds the request bean from the group id and code; the outcome arrives later as a message
     * to handleMessage.
     */
    private void sendAcceptRequest(long groupId, String code) {
        AcceptShareRequestBean acceptShareBean = new AcceptShareRequestBean();
        acceptShareBean.setGroupId(groupId);
        acceptShareBean.setCode(code);
        shareModel.requestAccept(acceptShareBean);
    }

    /**
     * deviceId and homeId feed only the stat event, whose flag "1" marks acceptance against "0" in
     * rejectShare.
     */
    public void acceptShare(long groupId, String code, String deviceId, String homeId) {
        if (statService != null) {
            statService.trackEvent("ty_ShG5uobR3vCuSKrY3nddahCNsIY794Sd",
                    ShareUtils.buildStatParams(deviceId, homeId, "1"));
        }
        sendAcceptRequest(groupId, code);
    }


    public void queryShareLink(String shareCode) {
        shareModel.fetchShareLink(shareCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareModel != null) {
            shareModel.onDestroy();
        }
    }

    public void rejectShare(String deviceId, String homeId) {
        if (statService != null) {
            statService.trackEvent("ty_ShG5uobR3vCuSKrY3nddahCNsIY794Sd",
                    ShareUtils.buildStatParams(deviceId, homeId, "0"));
        }
        // Rejecting sends no request; it only closes the screen, and only when an activity was
        // given.
        if (activity != null) {
            view.finishActivity();
        }
    }

}

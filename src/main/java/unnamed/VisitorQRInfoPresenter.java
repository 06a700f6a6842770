/*
 * Drives the visitor pass screen. setVisitorId and setVisitorView come first, then loadQrCode and
 * loadVisitorInfo fetch through VisitorBusiness on their own, each keeping its result in a field.
 * onQrClicked needs the details, and for a live pass it also uses the QR content. onDestroy
 * destroys the business and drops the view, so a late reply updates no screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.VisitorResponseBean;
import com.tuya.community.visitor.view.IVisitorQRInfoView;
import com.tuya.community.visitor.view.activity.VisitorInfoActivity;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Map;

/**
 * Loads a visitor's pass (its QR content) and details for the pass screen. The pass button sends
 * a live pass on, or, once it has expired, opens the form again with the same visitor.
 */
public class VisitorQRInfoPresenter extends BasePresenter {
    private final Activity activity;
    private final VisitorBusiness business = new VisitorBusiness();
    private IVisitorQRInfoView view;
    /**
     * It must be set before either load, because both requests read it when they are sent.
     */
    private String visitorId;
    private String qrContent;
    private VisitorResponseBean visitorInfo;

    public VisitorQRInfoPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void setVisitorView(IVisitorQRInfoView view) {
        this.view = view;
    }

    public void loadQrCode() {
        business.getVisitorQrInfo(visitorId, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> result, String s) {
                ToastUtils.showToast(activity, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> result, String s) {
                // The view and the result are both checked: after onDestroy the view is null, so
                // the QR content is not kept either.
                if (view != null && result != null) {
                    qrContent = result.get("QRContent");
                    view.showQrCode(qrContent);
                }
            }
        });
    }

    public void loadVisitorInfo() {
        business.getVisitorInfo(visitorId, new Business.ResultListener<VisitorResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VisitorResponseBean result, String s) {
                // The loading dialog is hidden on failure and on success alike, so it never stays
                // up after the reply.
                LoadingDialogUtils.hideLoading();
                ToastUtils.showToast(activity, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VisitorResponseBean result, String s) {
                LoadingDialogUtils.hideLoading();
                if (view != null && result != null) {
                    visitorInfo = result;
                    view.showVisitorInfo(result);
                }
            }
        });
    }

    public void onQrClicked() {
        // Nothing happens until loadVisitorInfo has succeeded, since both branches read the
        // visitor's details.
        if (visitorInfo == null) {
            return;
        }
        if (visitorInfo.isExpired()) {
            // the form takes the visitor back through onNewIntent
            Intent intent = new Intent(activity, VisitorInfoActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back a form already in the task and closes the
            // screens above it, this one included, instead of stacking a new form.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("key_visitor_name", visitorInfo.getName());
            // The gender is put as a String, so the form has to read it with getStringExtra, not
            // as an int.
            intent.putExtra("key_visitor_gender", String.valueOf(visitorInfo.getSex()));
            intent.putExtra("key_visitor_face_id", visitorInfo.needFaceId());
            ActivityNavigator.startActivity(activity, intent, 0, true);
        } else {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.ty_community_visitor_pass_text,
                    visitorInfo.getName(), visitorInfo.getRoomAddress(), qrContent));
            // A chooser lets the user pick the app that sends the pass text.
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.ty_community_visitor_send)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the view after the business makes any reply that still arrives skip the view
        // updates in both load methods, though failures still toast.
        business.onDestroy();
        view = null;
    }
}

/*
 * Shows a room's door QR code, drawn on the device from text the server returns, and reveals a
 * refresh prompt once the code's lifetime has passed. onCreate wires the back and expired buttons,
 * creates the CommunityDoorApi with the projectId extra and loads; tapping the expired view loads
 * again for the roomId extra. On success the code text becomes a bitmap, and a delayed post
 * reveals the refresh layout after the returned expire milliseconds. The SafeHandler carrying that
 * post is destroyed together with the activity.
 */
package com.tuya.smart.smartdoor.view;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.WriterException;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.utils.QrCodeUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.smartdoor.R;
import com.tuya.smart.smartdoor.bean.CommunityHouseQrCodeBean;

import unnamed.AnimationUtil;
import unnamed.BaseActivity;
import unnamed.CommunityDoorApi;
import unnamed.LoadingDialogUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class SmartDoorQRCodeActivity extends BaseActivity {

    private ImageView qrCodeView;
    private LinearLayout refreshLayout;
    private CommunityDoorApi presenter;
    /**
     * Carries the delayed reveal of refreshLayout and is destroyed in onDestroy.
     */
    private SafeHandler handler;

    private static final String TAG = SmartDoorQRCodeActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_door_activity_qrcode);
        qrCodeView = (ImageView) findViewById(R.id.iv_qrcode);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
        refreshLayout = (LinearLayout) findViewById(R.id.ll_refresh);
        findViewById(R.id.iv_expired).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Each tap fetches a new code for the same room and restarts the timer in
                // handleSuccess.
                loadQrCode();
            }
        });
        presenter = new CommunityDoorApi();
        presenter.setProjectId(getIntent().getStringExtra("projectId"));
        handler = new SafeHandler();
        loadQrCode();
    }

    @Override
    public boolean isDefaultScreenOrientation() {
        //8.0系统不固定方向
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); //切换为默认方向
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black_10), false, true);
    }

    private void loadQrCode() {
        // The room id is read from the intent again on every load, so a reload targets the same
        // room.
        String roomId = getIntent().getStringExtra("roomId");
        LoadingDialogUtils.show(this);
        presenter.getHouseQrCodeInfo(roomId, new Business.ResultListener<CommunityHouseQrCodeBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityHouseQrCodeBean communityHouseQrCodeBean, String s) {
                handleFailure(businessResponse, communityHouseQrCodeBean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityHouseQrCodeBean communityHouseQrCodeBean, String s) {
                handleSuccess(businessResponse, communityHouseQrCodeBean, s);
            }

            private void handleFailure(BusinessResponse businessResponse, CommunityHouseQrCodeBean communityHouseQrCodeBean, String s) {
                LoadingDialogUtils.hideLoading();
                // The previous code image, if any, stays on screen after a failed load.
                ToastUtils.show(SmartDoorQRCodeActivity.this, businessResponse.getErrorMsg());
            }

            private void handleSuccess(BusinessResponse businessResponse, CommunityHouseQrCodeBean communityHouseQrCodeBean, String s) {
                LoadingDialogUtils.hideLoading();
                // The refresh prompt is hidden before the new code appears and comes back only
                // when the new timer fires.
                refreshLayout.setVisibility(View.GONE);
                // A null body hides the dialog and the prompt but draws no code and starts no
                // timer.
                if (communityHouseQrCodeBean != null) {
                    showQrCode(communityHouseQrCodeBean.getTwoDimensionalCode());
                    // The Long expire is unboxed here; for example, 60000 reveals the refresh
                    // prompt after 60 seconds.
                    showRefreshLayoutAfter(communityHouseQrCodeBean.getExpire());
                }
            }
        });
    }

    /**
     * The delay is in milliseconds, and the reveal runs on the handler's thread.
     */
    private void showRefreshLayoutAfter(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        },delay);
    }

    private void showQrCode(String text) {
        refreshLayout.setVisibility(View.GONE);
        try {
            // The bitmap edge comes from 249 dp converted to pixels by AnimationUtil.dpToPx.
            Bitmap bitmap = QrCodeUtil.encodeQrCode(text, AnimationUtil.dpToPx(this,249));
            qrCodeView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only logged, and the previous image stays in place.
            e.printStackTrace();
        }
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (handler != null) {
            // Destroying the handler goes with the activity's end, together with any reveal still
            // pending on it.
            handler.destroy();
        }

    }
}

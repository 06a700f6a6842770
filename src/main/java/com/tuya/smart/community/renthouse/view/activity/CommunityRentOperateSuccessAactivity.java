/*
 * Shows the confirmation screen after a rent-house operation, opened through start with a house id
 * extra. On creation it asks the view model to fetch the property phone, sets up the toolbar and
 * an underlined, coloured "contact administrator" hint, and then wires throttled clicks. Tapping
 * the hint waits for the phone value once and either dials it or shows a toast. The finish button
 * and the toolbar back arrow both post a RentOperateEvent on the SDK event bus before closing.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.CommunityBaseMvvmActivity;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.event.RentOperateEvent;
import com.tuya.smart.community.renthouse.view.utils.PhoneUtils;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityRentOperateSuccessViewModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.utils.ToastUtils;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.ActivityCommunityRentOperateSuccessBinding;

/**
 * 租房操作成功页面
 */
public class CommunityRentOperateSuccessAactivity extends CommunityBaseMvvmActivity<CommunityRentOperateSuccessViewModel, ActivityCommunityRentOperateSuccessBinding> {

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException. The house id travels under RentHouseConstants.primaryKey.
     */
    public static void start(Context context, String houseId) {
        Intent intent = new Intent(context, CommunityRentOperateSuccessAactivity.class);
        intent.putExtra(RentHouseConstants.primaryKey, houseId);
        ActivityNavigator.startActivity((Activity) context, intent, 0, false);
    }

    @Override
    protected String getPageName() {
        return "CommunityRentOperateSuccessAactivity";
    }

    /**
     * The phone request starts before any click listener exists, so the value may already be
     * loaded by the time the user taps the hint.
     */
    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // 请求管理员电话
        initViewModel();

        //  初始化界面widget
        initView();

        //  绑定界面事件
        bindClickListeners();
    }


    @Override
    protected CommunityBaseViewModel createViewModel() {
        return newViewModel();
    }

    /**
     * Kept apart from createViewModel and protected, so a subclass can return a different view
     * model instance.
     */
    protected CommunityRentOperateSuccessViewModel newViewModel() {
        return new CommunityRentOperateSuccessViewModel(
                getApplication()
        );
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_rent_operate_success;
    }

    private void bindClickListeners() {
        // 点击联系管理员
        ClickThrottle.setThrottledClickListener(binding.contactAdminText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                /**
                 * 监听管理员电话并拨打
                 */
                initData();
            }
        });
        //完成
        ClickThrottle.setThrottledClickListener(binding.finishButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                TuyaSdk.getEventBus().post(new RentOperateEvent());
                finish();
            }
        });

    }

    private void initViewModel() {
        viewModel.requestPropertyPhone(this);
    }

    /**
     * Existing observers are cleared first, so repeated taps do not stack observers and dial
     * several times for one value.
     */
    private void initData() {
        viewModel.getPropertyPhone().removeObservers(this);
        viewModel.getPropertyPhone().observe(this, new Observer<String>() {
            // The observer removes itself on its first value, so each tap dials at most once. If
            // the LiveData already holds a phone, it is delivered as soon as the activity is
            // active.
            @Override
            public void onChanged(String phone) {
                viewModel.getPropertyPhone().removeObserver(this);
                //拨打电话
                dialPhone(phone);
            }
        });
    }

    private void dialPhone(String phone) {
        // A null or "" phone shows the empty-phone toast instead of dialing.
        if (phone == null || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(CommunityRentOperateSuccessAactivity.this, getResources().getString(R.string.ty_family_house_audit_property_phone_empty));
        } else {
            PhoneUtils.call(CommunityRentOperateSuccessAactivity.this,phone);
        }

    }

    private void initView() {
        initToolbar();
        hideTitleBarLine();
        setTitle(R.string.ty_community_submit_apply);
        // The back arrow does the same as the finish button, so listeners get a RentOperateEvent
        // whichever way the page closes.
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                TuyaSdk.getEventBus().post(new RentOperateEvent());
                finish();
            }
        });
        initHintText();
    }

    /**
     * Both spans start at the prefix length and end at the full length. For example, a 5-char
     * prefix plus a 6-char link gives spans over 5..11, styling only the link part.
     */
    private void initHintText() {
        String connectAdminForAnyQuery = getResources().getString(R.string.ty_community_forAnyQuery_please);

        String clickLayout = getResources().getString(R.string.ty_community_connectAdministrator_forAnyQuery);

        StringBuilder guideStringBuilder = new StringBuilder(connectAdminForAnyQuery);
        guideStringBuilder.append(clickLayout);
        SpannableStringBuilder guideText = new SpannableStringBuilder(guideStringBuilder.toString());
        guideText.setSpan(new UnderlineSpan(), connectAdminForAnyQuery.length(), guideStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_INCLUSIVE lets text inserted at the end take the colour, while the underline
        // (EXCLUSIVE_EXCLUSIVE) would not extend.
        guideText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ty_theme_color_b1_n2)), connectAdminForAnyQuery.length(), guideStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.contactAdminText.setText(guideText);
    }

    @Override
    public void showLoading(boolean isShow) {
        // true shows the shared loading dialog and false dismisses it.
        if (isShow) {
            LoadingDialogUtils.show(this);
        } else {
            LoadingDialogUtils.dismiss();
        }
    }
}

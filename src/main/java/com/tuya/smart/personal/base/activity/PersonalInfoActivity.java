/*
 * Shows the user's profile. The head picture comes straight from the SDK's current user in
 * onCreate, while the rows reach EstateMenuListAdapter through showMenus and
 * showAuthenticateStatus. Row taps and the head-picture dialog go to PersonalInfoPresenter. The
 * activity also forwards activity results, permission results and onDestroy to it, so the
 * presenter must exist before any of these arrive. refreshInfo is called last, once the adapter
 * and listeners are in place.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.model.IPersonalInfoView;
import com.tuya.smart.personal.estate_delegate.adapter.EstateMenuListAdapter;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.PersonalInfoPresenter;
import unnamed.ToastUtils;
import unnamed.ViewClickUtils;

/**
 * The user's info: head picture (tap to take or choose a new one), name, real-name state, phone,
 * password and account; PersonalInfoPresenter does what a row asks.
 */
public class PersonalInfoActivity extends BaseActivity implements IPersonalInfoView {
    private PersonalInfoPresenter presenter;
    private EstateMenuListAdapter adapter;
    /**
     * Kept so showHeadPic can change the picture after onCreate.
     */
    private SimpleDraweeView headPicView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_info);
        initToolbar();
        setTitle(getString(R.string.personal_info));
        setDisplayHomeAsUpEnabled();

        headPicView = findViewById(R.id.iv_head_pic);
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // With no user, null is passed, and showHeadPic treats that like an empty string and shows
        // the default icon.
        showHeadPic(user == null ? null : user.getHeadPic());
        RecyclerView list = findViewById(R.id.rv_personal_info);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Created before presenter.refreshInfo so that showMenus and showAuthenticateStatus have
        // an adapter to fill.
        adapter = new EstateMenuListAdapter(this);
        list.setAdapter(adapter);
        presenter = new PersonalInfoPresenter(this, this);
        // A row tap hands the tapped MenuBean to the presenter, which decides what that row does.
        adapter.setItem2ClickListener(menuBean -> presenter.onMenuClick(menuBean));
        ViewClickUtils.setOnClickListener(findViewById(R.id.ll_head_pic), v ->
                FamilyDialogUtils.showBottomChooseDialog(this, getString(R.string.personal_change_head_pic), "",
                        new String[]{getString(R.string.personal_take_photo), getString(R.string.personal_choose_photo)},
                        new FamilyDialogUtils.SingleChooseListener() {
                            @Override
                            public void onChoose(int which) {
                                // Index 0 is the first option in the array, take photo. Any other
                                // index, here 1, chooses a picture instead.
                                if (which == 0) {
                                    presenter.takePhoto();
                                } else {
                                    presenter.chooseAvatar();
                                }
                            }

                            // Cancelling leaves the head picture as it is.
                            @Override
                            public void onCancelClick() {
                            }
                        }));
        // Called after the adapter and row listener are wired, so results land in a ready list.
        presenter.refreshInfo();
    }

    @Override
    public void showAuthenticateStatus(AuthenticateStatusBean statusBean) {
        adapter.setAuthenticateStatus(statusBean);
    }

    @Override
    public void showMenus(List<MenuBean> menus) {
        adapter.setMenuList(menus);
    }

    @Override
    public void showHeadPic(String headPic) {
        // Null and empty both show the bundled default icon. Any other value is loaded by the
        // SimpleDraweeView as a URI.
        if (TextUtils.isEmpty(headPic)) {
            headPicView.setImageResource(R.drawable.personal_user_icon_default);
        } else {
            headPicView.setImageURI(headPic);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, goes on to the presenter after super.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result, granted or denied and for any request code, asks the presenter to
        // retry a pending crop. The grant results themselves are not passed on.
        presenter.retryPendingCrop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the presenter tears down.
        presenter.onDestroy();
    }
}

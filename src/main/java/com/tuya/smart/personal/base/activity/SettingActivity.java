package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.model.ISettingView;
import com.tuya.smart.personal.estate_delegate.adapter.EstateMenuListAdapter;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.SettingPresenter;
import unnamed.ViewClickUtils;

/**
 * The settings: switches, language, cache, about, and the log-out button; SettingPresenter does
 * what a row or the button asks.
 */
public class SettingActivity extends BaseActivity implements ISettingView {
    private SettingPresenter presenter;
    private EstateMenuListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_setting);
        initToolbar();
        setTitle(getString(R.string.activity_title_setting));
        setDisplayHomeAsUpEnabled();

        RecyclerView list = findViewById(R.id.rv_setting);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EstateMenuListAdapter(this);
        list.setAdapter(adapter);
        presenter = new SettingPresenter(this, this);
        adapter.setItem2ClickListener(menuBean -> presenter.onMenuClick(menuBean));
        adapter.setSwitchButtonCheckedListener((menuBean, isChecked) -> presenter.onSwitchChanged(menuBean, isChecked));
        ViewClickUtils.setOnClickListener(findViewById(R.id.tv_logout), v ->
                FamilyDialogUtils.showConfirmAndCancelDialog(this, "", getString(R.string.ty_logout_confirm),
                        () -> presenter.startLogout()));
    }

    @Override
    public void a(List<MenuBean> menus) {
        adapter.setMenuList(menus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}

/*
 * Shows setting rows in a RecyclerView backed by the menus list, which the view callback a(List)
 * replaces. RowHolder binds each row and chooses a switch or a tappable subtitle from the
 * MenuBean's switch mode. Switch flips, row taps, the confirmed log-out, activity results and
 * onDestroy all go to SettingPresenter. onCreate starts no load itself, so rows appear only once
 * a(List) is called.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.model.ISettingView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.SettingPresenter;
import unnamed.ViewClickUtils;

/**
 * The settings: a row per setting (a switch where its switch mode is 1 or 2, else a tap) and the
 * log-out button; SettingPresenter does what a row or the button asks.
 */
public class SettingActivity extends BaseActivity implements ISettingView {
    private SettingPresenter presenter;
    /**
     * The adapter always reads this same instance; a(List) only replaces its contents.
     */
    private final List<MenuBean> menus = new ArrayList<>();
    private final RecyclerView.Adapter<RowHolder> adapter = new RecyclerView.Adapter<RowHolder>() {
        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_item_setting, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            holder.bind(menus.get(position));
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_setting);
        initToolbar();
        setTitle(getString(R.string.activity_title_setting));
        setDisplayHomeAsUpEnabled();

        RecyclerView list = findViewById(R.id.rv_setting);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        presenter = new SettingPresenter(this, this);
        // The button only opens a confirm dialog with an empty title. startLogout runs only after
        // the user confirms.
        ViewClickUtils.setOnClickListener(findViewById(R.id.tv_logout), v ->
                FamilyDialogUtils.showConfirmAndCancelDialog(this, "", getString(R.string.ty_logout_confirm),
                        () -> presenter.startLogout()));
    }

    @Override
    public void a(List<MenuBean> menus) {
        // Clear then addAll keeps the list's identity for the adapter, then every row is redrawn.
        this.menus.clear();
        this.menus.addAll(menus);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This presenter is given the activity itself along with the result's codes and data.
        presenter.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /** One setting: its title, and its subtitle or switch. */
    private class RowHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView subTitle;
        private final CompoundButton switchButton;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_setting_title);
            subTitle = itemView.findViewById(R.id.tv_setting_sub_title);
            switchButton = itemView.findViewById(R.id.sb_setting);
        }

        void bind(final MenuBean menu) {
            title.setText(menu.getTitle());
            itemView.setContentDescription(menu.getItemContentDesc());
            // Mode 0 is a plain row. 1 is a switch that is on and 2 a switch that is off; for
            // example, mode 2 shows an unchecked switch and hides the subtitle.
            boolean hasSwitch = menu.getSwitchMode() != 0;
            // The subtitle text is set even on switch rows, where it stays hidden.
            subTitle.setText(menu.getSubTitle());
            subTitle.setVisibility(hasSwitch ? View.GONE : View.VISIBLE);
            // The listener is removed before setChecked so rebinding a recycled row does not call
            // onSwitchChanged for the old or the new menu.
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setVisibility(hasSwitch ? View.VISIBLE : View.GONE);
            // Any mode other than 1 leaves the switch unchecked, including 0, where it is hidden
            // anyway.
            switchButton.setChecked(menu.getSwitchMode() == 1);
            switchButton.setOnCheckedChangeListener((button, isChecked) -> {
                // Writes the new state back to the bean so a later rebind shows it: on becomes 1
                // and off becomes 2, never 0.
                menu.setSwitchMode(isChecked ? 1 : 2);
                presenter.onSwitchChanged(menu, isChecked);
            });
            // Switch rows get no row click, and passing null clears a listener left behind by a
            // recycled plain row.
            itemView.setOnClickListener(hasSwitch ? null : v -> presenter.onMenuClick(menu));
        }
    }
}

/*
 * Lists time zones in a RecyclerView whose adapter reads the shared timezones list. onCreate wires
 * the list and starts TimeZonePresenter's request; showTimeZones replaces the list's contents and
 * redraws; a row tap passes that row's id to presenter.saveTimeZone. onTimeZoneSaved ends the
 * screen with RESULT_OK. The presenter is created in onCreate, before any row can be bound,
 * because the row click listeners call it, and onDestroy passes teardown on to it.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.model.ITimeZoneInter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.TimeZonePresenter;

/**
 * The time zones from the cloud, the user's own marked; a tap makes it the user's time zone and,
 * once the cloud has it, closes with RESULT_OK.
 */
public class ChooseTimeZoneActivity extends BaseActivity implements ITimeZoneInter.ITimeZoneView {
    private TimeZonePresenter presenter;
    /**
     * The list the adapter reads. It is final so the adapter always sees the same instance, and
     * showTimeZones replaces its contents rather than the reference.
     */
    private final List<TimezoneeBean> timezones = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.personal_item_time_zone, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final TimezoneeBean timezone = timezones.get(position);
            // The user is read on each bind, so the check mark follows the user's current time
            // zone whenever rows are rebound. A null user shows no mark at all.
            User user = TuyaHomeSdk.getUserInstance().getUser();
            ((TextView) holder.itemView.findViewById(R.id.tv_time_zone)).setText(timezone.getName());
            // Only a row whose id equals the user's timezone id shows the check. For example, a
            // user on "Asia/Shanghai" marks only that row, and every other row is set to GONE, so
            // a recycled view loses an old mark.
            holder.itemView.findViewById(R.id.iv_time_zone_checked).setVisibility(
                    user != null && timezone.getId().equals(user.getTimezoneId()) ? View.VISIBLE : View.GONE);
            // A tap only asks the presenter to save. The screen stays open until onTimeZoneSaved
            // is called.
            holder.itemView.setOnClickListener(v -> presenter.saveTimeZone(timezone.getId()));
        }

        @Override
        public int getItemCount() {
            return timezones.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_time_zone);
        initToolbar();
        setTitle(getString(R.string.personal_time_zone));
        setDisplayHomeAsUpEnabled();
        RecyclerView list = findViewById(R.id.rv_time_zone);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The adapter's click listeners use this field, so it must be set before rows are bound.
        presenter = new TimeZonePresenter(this, this);
        presenter.requestTimeZones();
    }

    @Override
    public void showTimeZones(List<TimezoneeBean> timezones) {
        // Clear then addAll keeps the adapter's list the same object. notifyDataSetChanged redraws
        // every row, since no finer change is known.
        this.timezones.clear();
        this.timezones.addAll(timezones);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTimeZoneSaved(String timezoneId) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the presenter gets its own teardown.
        presenter.onDestroy();
    }
}

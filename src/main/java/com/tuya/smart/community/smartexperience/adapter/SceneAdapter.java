/*
 * Shows a list of user scenes as rows with an icon, title, error tip and on/off switch, and
 * forwards row taps and switch taps to the presenter. The list starts empty and setScenes replaces
 * it as a whole. setEffective and setEffectiveQuietly each change one scene's effective flag, and
 * only setEffective redraws the rows. onCreateViewHolder inflates a row and bind fills it from a
 * UserSceneBean, deriving the enabled state and error text from checkResult. destroy passes
 * teardown on to the presenter.
 */
package com.tuya.smart.community.smartexperience.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.smartexperience.ColorRes;
import com.tuya.smart.community.smartexperience.IdRes;
import com.tuya.smart.community.smartexperience.LayoutRes;
import com.tuya.smart.community.smartexperience.R$drawable;
import com.tuya.smart.community.smartexperience.StringRes;
import com.tuya.smart.community.smartexperience.api.bean.UserSceneBean;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import unnamed.SmartExperienceMainPresenter;

public class SceneAdapter extends RecyclerView.h<RecyclerView.v> {

    /**
     * Holds whatever reference setScenes was given, so changes made here by setEffective also
     * reach that caller's list.
     */
    List<UserSceneBean> sceneList; //场景列表
    SmartExperienceMainPresenter listener;
    private LayoutInflater inflater;
    private Context context;

    public SceneAdapter(Context context, SmartExperienceMainPresenter listener) {
        this.context = context;
        this.sceneList = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // setScenes can store null, so a null list counts as zero rows instead of throwing.
        return sceneList != null ? sceneList.size() : 0;
    }

    public void destroy() {
        if (null != listener) {
            listener.onDestroy();
        }
    }

    public void setScenes(List<UserSceneBean> sceneList) {
        this.sceneList = sceneList;
        notifyDataSetChanged();
    }

    /**
     * No notify call is made, so rows already on screen keep their drawn switch state until they
     * are bound again. The position must be inside the list's bounds.
     */
    public void setEffectiveQuietly(boolean effective, int position) {
        UserSceneBean userSceneBean = sceneList.get(position);
        userSceneBean.effective = effective;
        sceneList.set(position, userSceneBean);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the one at this position.
     */
    public void setEffective(boolean effective, int position) {
        UserSceneBean userSceneBean = sceneList.get(position);
        userSceneBean.effective = effective;
        sceneList.set(position, userSceneBean);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.v holder, int position) {
        // pos is captured by the switch listener and handed to toggleSmartStatus together with the
        // scene's effective value as it was at bind time, before any toggle.
        int pos = holder.getAdapterPosition();
        final UserSceneBean sceneBean = sceneList.get(pos);
        ((SceneViewHolder) holder).bind(sceneBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //  edit 跳转设置
                listener.jumpToEdit(sceneBean.sceneUserId, sceneBean.sceneType);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                listener.toggleSmartStatus(sceneBean.sceneUserId, sceneBean.effective, pos);
            }
        });
    }

    @Override
    public RecyclerView.v onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent keeps the parent's layout parameters for the row without
        // attaching the view to it.
        return new SceneViewHolder(inflater.inflate(LayoutRes.community_experience_item_work, parent, false));
    }

    private class SceneViewHolder extends RecyclerView.v {
        private SimpleDraweeView iconView;
        private TextView titleView;
        private TextView errorView;
        private SwitchButton switchButton;
        /**
         * errorText and enabled are recomputed on every bind, so a recycled holder carries nothing
         * over from the scene it showed before.
         */
        private String errorText;
        private boolean enabled;

        public SceneViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(IdRes.iv_tag);
            titleView = itemView.findViewById(IdRes.tv_title);
            errorView = itemView.findViewById(IdRes.tv_error_tip);
            switchButton = itemView.findViewById(IdRes.sb_open);
        }

        public void bind(UserSceneBean sceneBean, View.OnClickListener onClickListener, View.OnClickListener switchClickListener) {
            titleView.setText(sceneBean.name);
            // A non-empty icon gets a controller with auto-play, so animated images run. An empty
            // icon is set to an empty URI so a reused row does not keep the previous scene's
            // image.
            if (!TextUtils.isEmpty(sceneBean.getDisplayIcon())) {
                Uri uri = Uri.parse(sceneBean.getDisplayIcon());
                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                iconView.setController(mDraweeController);
            } else {
                iconView.setImageURI(Uri.parse(""));
            }
            // checkResult: 1 door missing, 2 car missing, 3 door changed, 4 car changed
            switch (sceneBean.checkResult) {
                case 1:
                    enabled = false;
                    errorText = context.getResources().getString(StringRes.community_smart_scene_door_not_exsit);
                    break;
                case 2:
                    enabled = false;
                    errorText = context.getResources().getString(StringRes.community_smart_scene_car_not_exsit);
                    break;
                case 3:
                    enabled = false;
                    errorText = context.getResources().getString(StringRes.community_smart_scene_door_change);
                    break;
                case 4:
                    enabled = false;
                    errorText = context.getResources().getString(StringRes.community_smart_scene_car_change);
                    break;
                // Any other checkResult, for example 0, leaves the row enabled with an empty tip.
                default:
                    enabled = true;
                    errorText = "";
                    break;
            }
            // The tip is hidden only in the default case, because cases 1 to 4 always set a
            // non-empty string.
            errorView.setVisibility(TextUtils.isEmpty(errorText) ? View.GONE : View.VISIBLE);
            errorView.setText(errorText);
            // Disabled rows get the other switch background and a faded title colour, so the
            // reason in the tip matches a greyed-out row.
            switchButton.setBackDrawable(context.getResources().getDrawable(enabled ? R$drawable.community_smart_scene_switch_button_back_color
                    : R$drawable.community_smart_scene_switch_useless));
            titleView.setTextColor(context.getResources().getColor(enabled ? ColorRes.black_22242C : ColorRes.black_6622242C));
            // The checked state still shows effective on a disabled row, and setEnabled(false)
            // then stops the user from toggling it.
            switchButton.setChecked(sceneBean.effective);
            switchButton.setEnabled(enabled);
            // Both listeners are set again on every bind, so a reused view calls back with the
            // current scene and not an earlier one.
            ClickThrottle.setOnClickListener(itemView, onClickListener);
            ClickThrottle.setOnClickListener(switchButton, switchClickListener);
        }
    }
}

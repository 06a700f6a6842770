/*
 * Runs one screen for both creating a social group and editing an existing one, with
 * CommunitySocialGroupCreateOrSettingViewModel holding the state. The two start methods put the
 * block id and the page type, plus the group id when editing, into the intent, and init hands the
 * whole extras bundle to the view model. Typing in the name and intro fields and picking a cover
 * go into the view model through its setters. Its LiveData fields drive the title, the delete
 * link, the save button's enabled state and the loaded group fields. Save and delete taps call the
 * view model with this activity.
 */
package com.tuya.smart.community.interaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tuya.community.base.mvvm.UiState;
import com.tuya.community.base.mvvm.viewbinding.BaseViewBindingActivity;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.viewmodel.CommunitySocialGroupCreateOrSettingViewModel;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.ArrayList;

import unnamed.BundleKeys;
import unnamed.ChoosePicConfig;
import unnamed.ChoosePicHelper;
import unnamed.DensityUtils;
import unnamed.SocialGroupSettingBinding;
import unnamed.TripleHolder;

/**
 * A social group's settings page (page type 1: its owner edits its name, intro and picture, or deletes it), or a
 * new group's page (page type 0), over {@link CommunitySocialGroupCreateOrSettingViewModel}.
 */
public class CommunitySocialGroupCreateOrSettingActivity
        extends BaseViewBindingActivity<SocialGroupSettingBinding, CommunitySocialGroupCreateOrSettingViewModel>
        implements View.OnClickListener {
    /**
     * Set in initViews; the result and permission callbacks forward to it, so it must exist before
     * a picture pick or permission request can come back.
     */
    private ChoosePicHelper picHelper;

    /** Opens the settings (page type 1, edit) of a group of the community. */
    public static void start(Activity activity, String blockId, String socialGroupId) {
        Intent intent = new Intent(activity, CommunitySocialGroupCreateOrSettingActivity.class);
        intent.putExtra(BundleKeys.blockIdKey(), blockId);
        intent.putExtra("social_group_id", socialGroupId);
        // Page type 1 is the editing case; the other start method puts 0 and no group id.
        intent.putExtra("page_type", 1);
        ActivityNavigator.startActivity(activity, intent, 0, false);
    }

    @Override
    protected SocialGroupSettingBinding createViewBinding() {
        return SocialGroupSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CommunitySocialGroupCreateOrSettingViewModel createViewModel() {
        return new CommunitySocialGroupCreateOrSettingViewModel(getApplication());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: initViews builds the picker helper and watchers, observeViewModel
        // binds the LiveData, and only then does initialize get the intent extras, so anything the
        // view model publishes while reading them lands on views that are already wired.
        initViews();
        observeViewModel();
        getViewModel().initialize(getIntent().getExtras());
    }

    private void initViews() {
        // The picker holds one picture, uploaded under the "social_topic_image_v2" type. Its sizes
        // are given in dp and turned into pixels for this screen's density: an 80dp item, 20dp
        // side margins and 3dp corners.
        ChoosePicConfig picConfig = new ChoosePicConfig.ChoosePicConfigBuilder().
                setMaxCount(1).
                setUploadBizType("social_topic_image_v2").
                setItemWidth(DensityUtils.dp2px(this, 80f)).
                setHorizontalMargin(DensityUtils.dp2px(this, 20f)).
                setCornerRadius(DensityUtils.dp2px(this, 3f)).
                setAddResource(R.mipmap.community_neighbour_add_pic).
                setDeleteResource(R.drawable.ic_choose_pic_delete).
                setDeletable(true).
                setEditable(true).
                build();
        picHelper = new ChoosePicHelper(getBinding().coverPicker, this, picConfig);
        // With a limit of one picture, the list is empty after a delete and holds one entry after
        // a pick, so the view model gets either null or that single picture.
        picHelper.setOnChoosePictureChangeListener((ArrayList<ChoosePicBean> list) ->
                getViewModel().setPicBean(list.isEmpty() ? null : list.get(0)));
        // One watcher class serves both fields; each instance keeps its own field so it knows
        // which setter to call.
        getBinding().nameInput.addTextChangedListener(new InputWatcher(getBinding().nameInput));
        getBinding().introInput.addTextChangedListener(new InputWatcher(getBinding().introInput));
        // Both views share this activity's onClick, which tells them apart by view id.
        ClickThrottle.setOnClickListener(getBinding().saveButton, this);
        ClickThrottle.setOnClickListener(getBinding().deleteView, this);
    }

    private void observeViewModel() {
        getViewModel().title.observe(this, getBinding().titleView::setText);
        // The delete link is shown only in edit mode and is taken out of the layout (GONE)
        // otherwise.
        getViewModel().editMode.observe(this, edit -> getBinding().deleteView.setVisibility(edit ? View.VISIBLE : View.GONE));
        getViewModel().saveEnabled.observe(this, getBinding().saveButton::setEnabled);
        getViewModel().resultState.observe(this, new Observer<UiState<TripleHolder>>() {
            @Override
            public void onChanged(UiState<TripleHolder> state) {
                // Success carries the group's name, intro and picture as the primary, secondary
                // and tertiary values of a TripleHolder. Setting the two texts also fires the
                // InputWatchers, so the loaded values reach the view model's name and intro as if
                // typed. Any other state shows its message as a toast.
                if (state instanceof UiState.Success) {
                    getBinding().nameInput.setText(state.getData().getPrimary());
                    getBinding().introInput.setText(state.getData().getSecondary());
                    getBinding().coverImage.setImageURI(state.getData().getTertiary());
                } else {
                    showToast(state.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Matched by resource id rather than by binding field; a click on a view with neither id
        // does nothing.
        if (v.getId() == R.id.btn_social_group_save) {
            getViewModel().saveGroup(this);
        } else if (v.getId() == R.id.tv_social_group_delete) {
            getViewModel().onDeleteClick(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class runs, every result goes on to the picker helper, so picture picks
        // the helper starts come back to it.
        picHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers reach the picker helper the same way, after the base class.
        picHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected String getPageName() {
        // The page name is the class's simple name, "CommunitySocialGroupCreateOrSettingActivity".
        return getClass().getSimpleName();
    }

    /** Hands the name or intro to the view model as it is typed. */
    private final class InputWatcher implements TextWatcher {
        private final EditText input;

        InputWatcher(EditText input) {
            this.input = input;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Compares by identity against the name field: the name watcher sets the group name,
            // and any other field (here the intro) sets the description. The whole text is sent on
            // every change.
            if (input == getBinding().nameInput) {
                getViewModel().setGroupName(s.toString());
            } else {
                getViewModel().setGroupDesc(s.toString());
            }
        }
    }

    /** Opens the page that creates a group in the community (page type 0). */
    public static void start(Activity activity, String blockId) {
        // Page type 0 with no group id opens the create case.
        Intent intent = new Intent(activity, CommunitySocialGroupCreateOrSettingActivity.class);
        intent.putExtra(BundleKeys.blockIdKey(), blockId);
        intent.putExtra("page_type", 0);
        ActivityNavigator.startActivity(activity, intent, 0, false);
    }
}

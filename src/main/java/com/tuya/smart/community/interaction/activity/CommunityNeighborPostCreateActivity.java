/*
 * Screen for composing a neighbour post. The user picks one of three post types, writes text of at
 * most 500 characters and adds up to three pictures, then publishes through the view model. The
 * init method passes the intent extras to the view model before it builds the views and observes
 * the view model's LiveData. Text edits and picture changes are pushed into the view model as they
 * happen, and its publishEnabled and loading values drive the publish button and the loading view.
 * Activity-result and permission callbacks are forwarded to the picture helper, which is created
 * in initViews.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.viewbinding.BaseViewBindingActivity;
import com.tuya.smart.community.choose_pic.ChoosePicConfig;
import com.tuya.smart.community.choose_pic.ChoosePicHelper;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.choose_pic.listener.OnChoosePictureChangeListener;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.viewmodel.CommunityNeighborPostCreateViewModel;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.NeighborPostCreateBinding;
import unnamed.PostType;

public class CommunityNeighborPostCreateActivity extends BaseViewBindingActivity implements View.OnClickListener {
    /**
     * Assigned only in initViews, so onActivityResult, onRequestPermissionsResult and the publish
     * click all rely on init having run first.
     */
    private ChoosePicHelper picHelper;

    /**
     * Swaps both the background drawable and the text colour, so selected and unselected chips
     * differ in fill and text.
     */
    private void setPostTypeStyle(TextView textView, boolean isSelected) {
        textView.setBackgroundResource(isSelected ? R.drawable.community_interaction_item_post_type_selec : R.drawable.community_interaction_item_post_type);
        textView.setTextColor(getResources().getColor(isSelected ? R.color.ty_theme_color_m1 : R.color.ty_theme_color_b1_n3));
    }

    /**
     * Clears all three chips and then highlights the one matching postType. Any other value,
     * including null, leaves no chip highlighted.
     */
    private void updateSelectedPostType(PostType postType) {
        setPostTypeStyle(((NeighborPostCreateBinding) getBinding()).typeShareView, false);
        setPostTypeStyle(((NeighborPostCreateBinding) getBinding()).typeHelpView, false);
        setPostTypeStyle(((NeighborPostCreateBinding) getBinding()).typeTransView, false);

        if (postType == PostType.LIFE_SHARING) {
            setPostTypeStyle(((NeighborPostCreateBinding) getBinding()).typeShareView, true);
        } else if (postType == PostType.NEIGHBORHOOD_HELP) {
            setPostTypeStyle(((NeighborPostCreateBinding) getBinding()).typeHelpView, true);
        } else if (postType == PostType.FLEA_MARKET) {
            setPostTypeStyle(((NeighborPostCreateBinding) getBinding()).typeTransView, true);
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle. publishEnabled toggles whether the
     * button can be pressed, and loading shows the loading view or removes it from layout with
     * GONE.
     */
    private void observeViewModel() {
        ((CommunityNeighborPostCreateViewModel) getViewModel()).publishEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnable) {
                setPublishEnabled(isEnable);
            }

            private void setPublishEnabled(Boolean isEnable) {
                ((NeighborPostCreateBinding) getBinding()).publishButton.setEnabled(isEnable);
            }
        });
        ((CommunityNeighborPostCreateViewModel) getViewModel()).loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                setLoading(showLoading);
            }

            private void setLoading(Boolean showLoading) {
                ((NeighborPostCreateBinding) getBinding()).loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected ViewBinding createBinding() {
        return createViewBinding();
    }

    private void initViews() {
        // Allows at most three pictures, uploaded under the given business type. Item width,
        // margins, spacing and corner radius are given in dp and passed through
        // DensityUtils.dp2px, and items can be deleted and edited.
        ChoosePicConfig picConfig = new ChoosePicConfig.ChoosePicConfigBuilder().
                setMaxCount(3).
                setUploadBizType("social_topic_image_v2").
                setItemWidth(DensityUtils.dp2px(this, 80f)).
                setHorizontalMargin(DensityUtils.dp2px(this, 20f)).
                setItemSpacing(DensityUtils.dp2px(this, 6f)).
                setCornerRadius(DensityUtils.dp2px(this, 3f)).
                setAddResource(R.drawable.community_neighbour_add_pic).
                setDeleteResource(R.drawable.ic_choose_pic_delete).
                setDeletable(true).
                setEditable(true).
                build();
        picHelper = new ChoosePicHelper(((NeighborPostCreateBinding) getBinding()).picRecyclerView, this, picConfig);
        // Mirrors every change to the picked list into the view model, so its picture state
        // follows the grid.
        picHelper.setOnChoosePictureChangeListener(new OnChoosePictureChangeListener() {
            @Override
            public void onPictureChanged(ArrayList<ChoosePicBean> list) {
                ((CommunityNeighborPostCreateViewModel) getViewModel()).setPictures(list);
            }
        });
        // All five views share onClick, which dispatches on the view id. ClickThrottle sits
        // between the tap and the listener.
        ClickThrottle.setOnClickListener(((NeighborPostCreateBinding) getBinding()).typeShareView, this);
        ClickThrottle.setOnClickListener(((NeighborPostCreateBinding) getBinding()).typeTransView, this);
        ClickThrottle.setOnClickListener(((NeighborPostCreateBinding) getBinding()).typeHelpView, this);
        ClickThrottle.setOnClickListener(((NeighborPostCreateBinding) getBinding()).bleTipDialog, this);
        ClickThrottle.setOnClickListener(((NeighborPostCreateBinding) getBinding()).publishButton, this);
        ((NeighborPostCreateBinding) getBinding()).modePopup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over the limit, the text is cut and written back, which fires afterTextChanged
                // again. For example, pasting up to 520 characters shows a toast and truncates to
                // 500. The re-entry then takes the else branch and stores the 500-character text,
                // so the truncating branch never calls setContent itself. The cursor is then moved
                // to the end at index 500.
                String newContent = s.toString();
                // Content is limited to 500 characters; longer text is cut back
                if (newContent.length() > 500) {
                    CommunityNeighborPostCreateActivity.this.showToast(R.string.ty_community_neighbor_post_not_over_500);
                    newContent = newContent.substring(0, 500);
                    ((NeighborPostCreateBinding) getBinding()).modePopup.setText(newContent);
                    ((NeighborPostCreateBinding) getBinding()).modePopup.setSelection(500);
                } else {
                    ((CommunityNeighborPostCreateViewModel) getViewModel()).setContent(newContent);
                }
            }
        });
    }

    @Override
    protected CommunityNeighborPostCreateViewModel createViewModel() {
        // The view model is built with the Application, not the activity.
        return new CommunityNeighborPostCreateViewModel(getApplication());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initParams receives whatever getExtras returns, which can be null when the intent has no
        // extras.
        if (getIntent() != null) {
            Bundle params = getIntent().getExtras();
            ((CommunityNeighborPostCreateViewModel) getViewModel()).initParams(params);
        }
        // Views and picHelper must exist before the observers are attached, because an observer
        // can run straight away and touch the binding.
        initViews();
        observeViewModel();
    }


    @Override
    protected String getPageName() {
        // Uses the class's simple name as the page name.
        return this.getClass().getSimpleName();
    }

    protected NeighborPostCreateBinding createViewBinding() {
        return NeighborPostCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is handed to the helper after the framework handling, so chosen images
        // reach the grid and its listener.
        picHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The tracker records the click before any dispatch, including taps that match none of the
        // ids.
        ViewTrackerAgent.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_type_share) {
            updateSelectedPostType(PostType.LIFE_SHARING);
            ((CommunityNeighborPostCreateViewModel) getViewModel()).setPostType(PostType.LIFE_SHARING);
        } else if (viewId == R.id.tv_type_trans) {
            updateSelectedPostType(PostType.FLEA_MARKET);
            ((CommunityNeighborPostCreateViewModel) getViewModel()).setPostType(PostType.FLEA_MARKET);
        } else if (viewId == R.id.tv_type_help) {
            updateSelectedPostType(PostType.NEIGHBORHOOD_HELP);
            ((CommunityNeighborPostCreateViewModel) getViewModel()).setPostType(PostType.NEIGHBORHOOD_HELP);
        } else if (viewId == R.id.tv_cancel) {
            ((CommunityNeighborPostCreateViewModel) getViewModel()).cancel(this);
        } else if (viewId == R.id.btn_publish) {

            ((CommunityNeighborPostCreateViewModel) getViewModel()).setPictures(picHelper.getPictures());
            ((CommunityNeighborPostCreateViewModel) getViewModel()).publish(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission grants to the helper, which handles the requests it issued for
        // picking pictures.
        picHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

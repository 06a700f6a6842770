/*
 * Lets the user write and publish a neighborhood post with up to 500 characters of text, up to
 * three pictures and one of three categories, ShareLife by default. onCreate must build the views
 * before initPicSelector, because the picture helper attaches to picsView and the presenter
 * created there is used later by the publish click. Text edits control whether the publish button
 * is enabled, category taps update postType, and publishing passes the pictures, text and category
 * to AddPostPresenter. On success the activity shows a toast, posts an
 * InteractionAddPostEventModel on the SDK event bus and finishes.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.bean.InteractionAddPostEventModel;
import com.tuya.smart.community.interaction.view.IAddPostView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AddPostPresenter;
import unnamed.BaseActivity;
import unnamed.ChoosePicConfig;
import unnamed.ChoosePicHelper;
import unnamed.ColorUtils;
import unnamed.DensityUtils;
import unnamed.GoodsCategory;
import unnamed.ViewClickUtils;

public class AddPostActivity extends BaseActivity implements TextWatcher, View.OnClickListener, IAddPostView {

    private RecyclerView picsView;
    private EditText contentEdit;
    private ChoosePicHelper picSelector;
    private TextView cancelView, saveView, shareView, transView, helpView;
    /**
     * Holds the three category views, so selectPostType can reset all of them before it highlights
     * the tapped one.
     */
    private List<TextView> typeViews;
    /**
     * This is the category sent when the user publishes without tapping a type.
     */
    GoodsCategory postType = GoodsCategory.ShareLife;
    private AddPostPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interaction_activity_add_post);
        initToolbar();
        initViews();
        initPicSelector();
    }

    private void initViews() {
        hideTitleBarLine();
        // The left title acts as Cancel and goes through the same exit confirmation as the back
        // key.
        cancelView = setDisplayLeftTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                confirmExit();
            }
        });
        cancelView.setText(getResources().getString(R.string.action_cancel));
        cancelView.setTextColor(getResources().getColor(R.color.uispecs_text_color_title));
        cancelView.setCompoundDrawables(null, null, null, null);
        saveView = setDisplayRightRedSave(null);
        saveView.setText(R.string.ty_community_neighbor_public);
        saveView.setTextColor(getResources().getColor(R.color.white));
        saveView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ViewGroup.LayoutParams params = saveView.getLayoutParams();
        params.height = (int) getResources().getDimension(R.dimen.dp_26);
        params.width = (int) getResources().getDimension(R.dimen.dp_58);
        saveView.setLayoutParams(params);
        Drawable bg = ColorUtils.getDrawable(this, R.drawable.community_interaction_add_post);
        saveView.setBackground(bg);
        // The button starts disabled. afterTextChanged enables it once the text holds a
        // non-whitespace character.
        saveView.setEnabled(false);
        // The button shares this activity's onClick, which treats a click on the id tv_right_color
        // as publish.
        ViewClickUtils.setClickListener(saveView, this);
        picsView = (RecyclerView) findViewById(R.id.rv_selected_pics);
        contentEdit = findViewById(R.id.et_order_content);
        shareView = findViewById(R.id.tv_type_share);
        transView = findViewById(R.id.tv_type_trans);
        helpView = findViewById(R.id.tv_type_help);
        typeViews = new ArrayList<>();
        typeViews.add(shareView);
        typeViews.add(transView);
        typeViews.add(helpView);
        ViewClickUtils.setClickListener(shareView, this);
        ViewClickUtils.setClickListener(transView, this);
        ViewClickUtils.setClickListener(helpView, this);
        contentEdit.addTextChangedListener(this);
    }

    private void confirmExit() {
        // Only a non-empty draft triggers the confirmation dialog. Whitespace-only text counts as
        // non-empty here, unlike in the publish-button check.
        if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
            FamilyDialogUtils.showConfirmAndCancelDialog(this,
                    getString(R.string.ty_community_post_exit_title), "",
                    getString(R.string.ty_community_post_exit_confirm),
                    getString(R.string.cancel), new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object o) {
                            // This calls the superclass back handling directly, because this
                            // class's own onBackPressed would open the dialog again.
                            AddPostActivity.super.onBackPressed();
                            return false;
                        }

                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }
                    });
        } else {
            // An empty draft leaves at once through the superclass back handling.
            super.onBackPressed();
        }
    }

    private void initPicSelector() {
        presenter = new AddPostPresenter(this, this);
        // Limits the selection to three pictures. The sizes are given in dp and converted to
        // pixels, for example 80dp items and a 20dp edge margin, and delete icons are shown
        // because editing is on.
        ChoosePicConfig config = new ChoosePicConfig.ChoosePicConfigBuilder()
                .setMaxCount(3)
                .setBizType(presenter.getBizType()).setItemSize(DensityUtils.dp2px(this, 80))
                .setEdgeMargin(DensityUtils.dp2px(this, 20))
                .setItemMargin(DensityUtils.dp2px(this, 6))
                .setDeleteMargin(DensityUtils.dp2px(this, 3))
                .setAddResId(R.mipmap.community_neighbour_add_pic)
                .setDeleteResId(R.drawable.ic_choose_pic_delete)
                .setEditable(true)
                .setShowDelete(true)
                .build();
        // The helper is built after initViews so that picsView has already been found. It receives
        // the activity and permission results forwarded at the end of this class.
        picSelector = new ChoosePicHelper(picsView, this, config);
    }

    @Override
    public String getPageName() {
        return AddPostActivity.class.getName();
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // 发布
        if (v.getId() == R.id.tv_right_color) {
            // Reads the current pictures, text and category when the button is tapped; the text is
            // sent untrimmed.
            presenter.publishPost(picSelector.getSelectedPics(), contentEdit.getText().toString(), postType);
        }
        if (v.getId() == R.id.tv_type_share) {
            selectPostType(GoodsCategory.ShareLife, shareView);
        }
        //闲置
        if (v.getId() == R.id.tv_type_trans) {
            selectPostType(GoodsCategory.SecondHand, transView);
        }
        //互助
        if (v.getId() == R.id.tv_type_help) {
            selectPostType(GoodsCategory.Help, helpView);
        }
    }

    private void selectPostType(GoodsCategory goodsCategory, TextView textView) {
        postType = goodsCategory;
        // Resets every category view to the unselected background and color, then highlights the
        // tapped one, so after any tap just one view looks selected.
        for (int i = 0; i < typeViews.size(); i++) {
            typeViews.get(i).setBackgroundResource(R.drawable.community_interaction_item_post_type);
            typeViews.get(i).setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
        }
        textView.setBackgroundResource(R.drawable.community_interaction_item_post_type_selec);
        textView.setTextColor(getResources().getColor(R.color.ty_theme_color_m1));
        // This only ever enables publishing, and only when the text is non-blank. Disabling is
        // left to afterTextChanged.
        if (!TextUtils.isEmpty(contentEdit.getText().toString().trim()))
            saveView.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The back key and Cancel share confirmExit, so neither one drops a non-empty draft
        // without a prompt.
        confirmExit();
    }

    @Override
    public void onAddPostSuccess() {
        showToast(R.string.ty_community_neighbor_public_post_success);
        // Announces the new post on the SDK event bus and then closes the screen.
        TuyaSdk.getEventBus().post(new InteractionAddPostEventModel());
        ActivityNavigator.finish(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        L.i("", "");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        L.i("", "");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text over 500 characters is cut back. For example, pasting 520 characters shows the
        // toast, keeps the first 500 and puts the cursor at 500. The setText call re-enters this
        // method with 500 characters, which passes the check and stops.
        if (s.toString().length() > 500) {
            showToast(R.string.ty_community_neighbor_post_not_over_500);
            contentEdit.setText(s.subSequence(0, 500));
            contentEdit.setSelection(500);
        }
        // The button follows the text: "abc" enables it, while "" or "   " disables it.
        if (!TextUtils.isEmpty(s.toString()) && (!TextUtils.isEmpty(s.toString().trim()))) {
            saveView.setEnabled(true);
        } else {
            saveView.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the picture helper can receive the chosen images.
        picSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the picture helper so its picking flow can continue.
        picSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

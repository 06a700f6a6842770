/*
 * Backs a screen that either creates a social group or edits an existing one, chosen by the
 * page_type argument read in initialize. In edit mode it fetches the group's detail, keeps the
 * name, description and picture in fields, and publishes the mapped result through resultState.
 * Setters called by the UI update the same fields and recompute saveEnabled. saveGroup builds a
 * CommunityPostParams from those fields and, on success, posts a CommunityNeighborEvent on the
 * live bus, shows a toast and calls requestRefresh. Deletion goes through a confirmation dialog
 * and ends the same way, with a CUT event.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.activity.CommunitySocialGroupDetailActivity;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborCallback;
import com.tuya.smart.community.interaction.events.CommunityNeighborEvent;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.widget.common.dialog.TYCommonDialog;
import com.tuya.smart.widget.common.dialog.api.ITYCommonDialog;

import unnamed.CommunityNeighborItem;
import unnamed.CommunityNeighborMapper;
import unnamed.CommunityPostParams;
import unnamed.CommunitySocialInteractor;
import unnamed.BundleKeys;
import unnamed.NeighborEventType;
import unnamed.NeighborRemoteSource;
import unnamed.TextPair;
import unnamed.TripleHolder;

/**
 * class: CommunitySocialGroupCreateOrSettingViewModel <br>
 * description: 创建或设置社交群
 */
public class CommunitySocialGroupCreateOrSettingViewModel extends CommunityHouseStatusCheckViewModel {

    private static final String TAG = "CommunitySocialGroupCreateOrSettingViewModel";

    /**
     * 页面类型，0-创建，1-编辑
     */
    private int pageType = 0;

    /**
     * title
     */
    private final MutableLiveData<String> titleData = new MutableLiveData<>();
    /**
     * Each public LiveData is a read-only view of its MutableLiveData. Values are set with
     * postValue, so they can be set from network callbacks on any thread and are delivered on the
     * main thread.
     */
    public LiveData<String> title = titleData;

    /**
     * edit mode, 是否是编辑模式
     */
    private final MutableLiveData<Boolean> editModeData = new MutableLiveData<>();
    public LiveData<Boolean> editMode = editModeData;

    /**
     * 是否可以保存
     */
    private final MutableLiveData<Boolean> saveEnabledData = new MutableLiveData<>();
    public LiveData<Boolean> saveEnabled = saveEnabledData;

    /**
     * 社交群信息的加载结果
     */
    private final MutableLiveData<UiState<TripleHolder>> resultStateData = new MutableLiveData<>();
    /**
     * Carries either the TripleHolder that groupMapper builds from the fetched detail or the
     * failure message. Nothing is posted when communityId or socialGroupId is missing.
     */
    public LiveData<UiState<TripleHolder>> resultState = resultStateData;

    /**
     * 社交群 repository
     */
    private CommunitySocialInteractor groupRepository;

    /**
     * 社交群 mapper 转化
     */
    private CommunityNeighborMapper groupMapper;

    /**
     * 选择的照片信息
     */
    private ChoosePicBean picBean;

    /**
     * Form values that the setters edit; in edit mode loadGroupInfo fills them from the fetched
     * detail.
     */
    private String groupName;
    private String groupDesc;
    private String socialGroupId;
    private String communityId;
    /**
     * Fetched group detail. It stays null in create mode or until the fetch succeeds, and while it
     * is null onDeleteClick does nothing.
     */
    private CommunityNeighborItem groupResult;

    public CommunitySocialGroupCreateOrSettingViewModel(Application application) {
        super(application);
        groupRepository = new CommunitySocialInteractor(new NeighborRemoteSource());
        groupMapper = new CommunityNeighborMapper();
    }

    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
        if (arguments != null) {
            // With null arguments pageType stays 0, so the screen falls back to create mode.
            // getInt also returns 0 when page_type is absent.
            communityId = arguments.getString(BundleKeys.getCommunityIdKey());
            socialGroupId = arguments.getString("social_group_id");
            pageType = arguments.getInt("page_type");
        }

        // Only edit mode loads existing data. Create mode starts with empty fields, and
        // saveEnabled has no value until a setter runs.
        if (pageType == 1) {
            titleData.postValue(MicroContext.getContext().getString(R.string.ty_social_settings));
            editModeData.postValue(true);
            loadGroupInfo();
        } else {
            titleData.postValue(MicroContext.getContext().getString(R.string.ty_create_social));
        }
    }

    /**
     * 设置保存按钮是否可以点击
     */
    private void updateSaveEnabled() {
        boolean enabled = false;
        // Enabled only if the name and description are non-empty and a picture is set. For
        // example, name "Run", an empty description and a picture gives false. TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(groupName)) {
        } else if (TextUtils.isEmpty(groupDesc)) {
        } else if (picBean == null) {
        } else {
            enabled = true;
        }
        saveEnabledData.postValue(enabled);
    }

    /**
     * 加载社交群信息，用于设置
     */
    private void loadGroupInfo() {
        // Without both ids only an error is logged, and resultState never gets a value.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(socialGroupId)) {
            L.e(TAG, "communityId or socialGroupId is empty!");
        } else {
            TextPair param = new TextPair(communityId, socialGroupId);
            groupRepository.fetchNeighborDetail(param, new ITuyaCommunityResultCallback<CommunityNeighborItem>() {

                @Override
                public void onSuccess(CommunityNeighborItem result) {
                    handleGroupLoaded(result);
                }

                /**
                 * 群信息已加载
                 */
                public void handleGroupLoaded(CommunityNeighborItem result) {
                    groupResult = result;
                    groupDesc = result.getDesc();
                    groupName = result.getName();

                    // 社区列表只获取了图片链接，但是设置时需要ChoosePicBean，只能新建出这个对象：
                    picBean = new ChoosePicBean();
                    // Width and height 0 and picPath "-1" fill the fields the fetch does not
                    // provide. If the user picks no new picture, saveGroup sends this "-1" as the
                    // picture path.
                    picBean.setHeight(0);
                    picBean.setWidth(0);
                    picBean.setPicUrl(result.getPicUrl());
                    picBean.setPicPath("-1");

                    // The form fields are assigned before this post, so observers reacting to it
                    // see them filled. Only the mapped form is published; the raw item stays in
                    // groupResult for the delete dialog.
                    resultStateData.postValue(new UiState.Success<>(groupMapper.transform(result)));
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // Only the message reaches the UI; errorCode is dropped.
                    resultStateData.postValue(new UiState.Failure<>(errorMessage));
                }
            });
        }
    }


    /**
     * 保存/创建社交群
     */
    public void saveGroup(Activity activity) {
        // Reads the current form fields, so picBean must already be set, which the saveEnabled
        // rule requires.
        CommunityPostParams params = new CommunityPostParams();
        params.setCommunityId(communityId);
        params.setName(groupName);
        params.setDesc(groupDesc);
        params.setPicPath(picBean.getPicPath());

        // 显示加载中
        setLoading(true);

        // Both paths of this callback clear the loading state set just above.
        ITuyaCommunityResultCallback<String> callback = new ITuyaCommunityResultCallback<String>() {

            private void handleSaveSuccess(final String result) {
                CommunityNeighborEvent event = null;
                setLoading(false);
                String text = "";
                // Edit mode notifies listeners with UPDATE and the group id. Create mode sends
                // CREATE with no id, then opens the detail screen with the result string returned
                // by the call, using the Activity passed to saveGroup.
                if (pageType == 1) {
                    event = new CommunityNeighborEvent(NeighborEventType.UPDATE, socialGroupId);
                    text = MicroContext.getContext().getString(R.string.ty_social_editing_success);
                    showNormalToast(text);
                    TuyaLiveBus.of(CommunityNeighborEventManager.class).neighborChange().postValue(event);
                } else {
                    event = new CommunityNeighborEvent(NeighborEventType.CREATE, null);
                    TuyaLiveBus.of(CommunityNeighborEventManager.class).neighborChange().postValue(event);
                    text = MicroContext.getContext().getString(R.string.ty_social_create_success);
                    showNormalToast(text);
                    CommunitySocialGroupDetailActivity.start(activity, communityId, result);
                }

                // Runs after either branch, once the event and toast are out.
                requestRefresh();
            }

            @Override
            public void onSuccess(String result) {
                handleSaveSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                setLoading(false);
                showNormalToast(errorMessage);
            }
        };
        // Edit mode adds the group id and sends the params through deletePost, while create mode
        // sends them without an id through submitPost. Both use the callback above, which chooses
        // its branch by pageType again.
        if (pageType == 1) {
            params.setSocialGroupId(socialGroupId);
            groupRepository.deletePost(params, callback);
        } else {
            groupRepository.submitPost(params, callback);
        }
    }

    /**
     * 点击删除按钮
     */
    public void onDeleteClick(Activity activity) {
        showDeleteConfirmDialog(activity, groupResult);
    }

    /**
     * show delete confirm dialog
     *
     * @param item 社交群
     */
    private void showDeleteConfirmDialog(Activity activity, final CommunityNeighborItem item) {
        // Returns without a dialog while groupResult is null, that is, in create mode or before
        // the detail fetch succeeds.
        if (item == null) {
            return;
        }
        String message = activity.getString(R.string.ty_delete_the_social_group_tips);
        String negative = activity.getString(R.string.ty_delete_the_social_group_cancel);
        String positive = activity.getString(R.string.ty_delete_the_social_group_confirm);


        // Only the confirm button starts deletion; the cancel listener does nothing.
        new TYCommonDialog.Builder(activity)
                .setMessage(message)
                .setConfirmButton(positive, new ITYCommonDialog.OnClickListener() {
                    @Override
                    public void onClick(ITYCommonDialog dialog, int which) {
                        deleteGroup();
                    }
                }).setCancelButton(negative, new ITYCommonDialog.OnClickListener() {
            @Override
            public void onClick(ITYCommonDialog dialog, int which) {
            }
        }).create().show();
    }

    /**
     * 删除社交群
     */
    private void deleteGroup() {
        // Key is the community id and value is the group id. The pair goes to requestNeighbors
        // with a callback whose success takes no result.
        TextPair param = new TextPair();
        param.setValue(socialGroupId);
        param.setKey(communityId);

        setLoading(true);
        ICommunityNeighborCallback callback = new ICommunityNeighborCallback() {
            @Override
            public void onSuccess() {
                setLoading(false);
                // Listeners get a CUT event with the group id before the toast and the refresh.
                TuyaLiveBus.of(CommunityNeighborEventManager.class).neighborChange().postValue(new CommunityNeighborEvent(NeighborEventType.CUT, socialGroupId));
                String text = MicroContext.getContext().getString(R.string.ty_social_have_delete);
                showNormalToast(text);
                requestRefresh();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                setLoading(false);
                showNormalToast(errorMessage);
            }


        };
        groupRepository.requestNeighbors(param, callback);
    }

    /**
     * Each setter stores its value and then recomputes saveEnabled; setGroupDesc and setPicBean
     * work the same way.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
        updateSaveEnabled();
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
        updateSaveEnabled();
    }

    public void setPicBean(ChoosePicBean picBean) {
        this.picBean = picBean;
        updateSaveEnabled();
    }

}

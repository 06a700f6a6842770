/*
 * Holds the new-post form state, decides when Publish is allowed and sends the post. initParams
 * reads post type, community id and group id from the screen's bundle; setContent and setPostType
 * recompute publishEnabled, while setPictures does not, since pictures never affect it. publish
 * re-checks that flag, packs the pictures' temporary file ids into a JSON array string and routes
 * SOCIAL posts to createPost and every other type to createTopic, turning the loading state on
 * before the request and off in either callback.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.interaction.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BundleKeys;
import unnamed.CommunitySocietyBusiness;
import unnamed.PostCreateParams;
import unnamed.PostType;

/**
 * Backs the new post screen: a post in a social group (post type SOCIAL, with the group's id) or a
 * community topic of the type chosen. Publishing is on once there is text (and, for a topic, a type).
 */
public class CommunityNeighborPostCreateViewModel extends CommunityBaseViewModel {
    private final MutableLiveData<Boolean> publishEnabledData = new MutableLiveData<>(false);
    public final LiveData<Boolean> publishEnabled = publishEnabledData;
    public final LiveData<Boolean> loading = getLoading();
    private final CommunitySocietyBusiness business = new CommunitySocietyBusiness();
    private PostType postType;
    private String blockId;
    private String socialGroupId;
    /**
     * Starts as an empty string rather than null, so trim() in updatePublishEnabled has a value to
     * work on before any text arrives.
     */
    private String content = "";
    private List<ChoosePicBean> pictures = new ArrayList<>();

    public CommunityNeighborPostCreateViewModel(Application application) {
        super(application);
    }

    public void initParams(Bundle params) {
        if (params != null) {
            postType = (PostType) params.getSerializable("post_type");
            blockId = params.getString(BundleKeys.blockIdKey());
            socialGroupId = params.getString("socialGroupId");
        }
        // Runs even with a null bundle, pushing false since postType stays null.
        updatePublishEnabled();
    }

    public void setPostType(PostType postType) {
        this.postType = postType;
        updatePublishEnabled();
    }

    public void setContent(String content) {
        this.content = content;
        updatePublishEnabled();
    }

    public void setPictures(List<ChoosePicBean> pictures) {
        this.pictures = pictures == null ? new ArrayList<>() : pictures;
    }

    private void updatePublishEnabled() {
        // Whitespace-only text counts as empty: "   " trims to "" and keeps Publish off.
        publishEnabledData.setValue(!content.trim().isEmpty() && postType != null);
    }

    public void cancel(Activity activity) {
        activity.finish();
    }

    /** Sends the post; once the cloud has it, tells so and closes the screen. */
    public void publish(Activity activity) {
        // Stops calls made while the button is off; a null LiveData value also counts as off.
        if (!Boolean.TRUE.equals(publishEnabled.getValue())) {
            return;
        }
        JSONArray images = new JSONArray();
        for (ChoosePicBean picture : pictures) {
            // Only the temporary file ids go out; an empty picture list is sent as "[]".
            images.add(picture.getPicTmpFileId());
        }
        PostCreateParams params = new PostCreateParams(blockId, postType, content, images.toJSONString(), socialGroupId);
        Business.ResultListener<Object> listener = new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                setLoading(false);
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                setLoading(false);
                // The activity is captured only to read the success string.
                showToast(activity.getString(R.string.ty_community_neighbor_public_post_success));
                notifyFinish();
            }
        };
        // Loading is switched on before the call so that both callbacks can switch it off.
        setLoading(true);
        // postType is non-null here, because publishEnabled is true only when it is set.
        if (postType == PostType.SOCIAL) {
            business.createPost(params, listener);
        } else {
            business.createTopic(params, listener);
        }
    }
}

/*
 * Drives a rental-house detail screen. It reads a block id and a rent id from the launching
 * intent, fetches the detail through the repository and publishes it in detailLiveData, which
 * every later action reads. Editing, sharing, calling the property and switching the listing up or
 * down only act once that LiveData holds a bean, so getDetailLiveData has to be called first.
 * Sharing builds a ShareInfoWrapper from the bean and waits for an H5 host result before composing
 * the link, and state changes post a RentOperateEvent on the SDK event bus when they succeed.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.share.ShareInfoWrapper;
import com.tuya.share.TuyaShare;
import com.tuya.share.core.ShareCallback;
import com.tuya.share.core.ShareDispatcher;
import com.tuya.share.core.model.SharePlatform;
import com.tuya.smart.android.thirdparty.duck.ThirdPartyTool;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseDetailBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentParamSnapshotBean;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseCallback;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseResultCallback;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.activity.CommunityCreatRentalInfoActivity;
import com.tuya.smart.community.renthouse.view.activity.CommunityRentOperateSuccessAactivity;
import com.tuya.smart.community.renthouse.view.event.RentOperateEvent;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.country.select.utils.CountryUtils;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommunityRentHouseRepository;
import unnamed.HouseState;
import unnamed.JoinType;
import unnamed.RentHouseRemoteSource;

/**
 * 租房详情
 */
public class CommunityRentHouseDetailViewModel extends CommunityBaseViewModel {

    /**
     * Block id from the extra keyed by RentHouseConstants.primaryKey; it stays empty when that
     * extra is absent, and then callProperty does nothing.
     */
    private String blockId = "";

    /**
     * Rent id from the "houseRentId" extra; it is sent with blockId in the detail request and in
     * both state-update requests.
     */
    public String houseRentId = "";

    public MutableLiveData<Integer> loadingStatus = new MutableLiveData<>();

    public CommunityRentHouseDetailViewModel(Application application) {
        super(application);
    }

    CommunityRentHouseRepository repository;

    /**
     * Stays null until getDetailLiveData is first called, so methods that check it for null and
     * for a null value do nothing before the first load.
     */
    private MutableLiveData<CommunityRentHouseDetailBean> detailLiveData;

    String phone = "";

    {
        // Instance initializers run after super(application) and before any method can be called,
        // so repository is always set when the load and update methods use it.
        repository = new CommunityRentHouseRepository(new RentHouseRemoteSource());
    }

    /**
     * Must run before getDetailLiveData, because loadDetail sends whatever blockId and houseRentId
     * hold at that moment; a missing extra leaves the empty default.
     */
    public void readIntentArgs(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent.hasExtra(RentHouseConstants.primaryKey)) {
            blockId = intent.getStringExtra(RentHouseConstants.primaryKey);
        }

        if (intent.hasExtra("houseRentId")) {
            houseRentId = intent.getStringExtra("houseRentId");
        }
    }

    public LiveData<CommunityRentHouseDetailBean> getDetailLiveData() {
        // The first call both creates the LiveData and starts a load with the loading state shown;
        // later calls return the same instance without reloading, so refreshes go through
        // loadDetail.
        if (detailLiveData == null) {
            detailLiveData = new MutableLiveData<>();
            loadDetail(true);
        }

        return detailLiveData;
    }

    /**
     * toggleHouseState passes false here when it refreshes after taking a house down, so the
     * loading state is not shown a second time.
     */
    public void loadDetail(boolean showLoading) {
        if (showLoading) {
            setLoading(true);
        }
        repository.getRentHouseDetail(blockId, houseRentId, new ICommunityRentHouseResultCallback() {
            public void handleDetail(CommunityRentHouseDetailBean bean) {
                setLoading(false);
                // A null result becomes an empty bean, and onFailure also posts an empty bean, so
                // observers never receive null from this method.
                detailLiveData.setValue(bean == null ? new CommunityRentHouseDetailBean() : bean);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                setLoading(false);
                ToastUtils.showErrorToast(getContext(), errorMessage);
                detailLiveData.setValue(new CommunityRentHouseDetailBean());
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to the detail bean; any other type throws ClassCastException
                // at this point.
                handleDetail((CommunityRentHouseDetailBean) result);
            }
        });
    }

    public void loadSnapshotsAndEdit(final Activity activity) {
        repository.getParamSnapshots(blockId, new ICommunityRentHouseResultCallback() {
            public void handleSnapshots(List<CommunityRentParamSnapshotBean> bean) {
                if (bean != null && detailLiveData != null && detailLiveData.getValue() != null) {
                    // Only rejected or taken-down houses open the editor; in any other state, or
                    // with no loaded detail or no snapshot list, the result is dropped without
                    // feedback.
                    if (detailLiveData.getValue().getHouseState() == HouseState.REJECT.getValue()
                            || detailLiveData.getValue().getHouseState() == HouseState.DOWN.getValue()) {
                        // The list is cast to ArrayList, so the repository has to deliver one for
                        // this call to succeed.
                        CommunityCreatRentalInfoActivity.start(activity, blockId, 11, null, detailLiveData.getValue(), (ArrayList<CommunityRentParamSnapshotBean>) bean);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                showError(errorMessage);
            }

            @Override
            public void onSuccess(Object result) {
                handleSnapshots((List<CommunityRentParamSnapshotBean>) result);
            }
        });
    }

    public void shareDetail(final Activity activity) {
        if (detailLiveData != null && detailLiveData.getValue() != null) {
            // Share platforms are reconfigured on every call, before the wrapper is filled.
            initShareSdk(activity);
            CommunityRentHouseDetailBean bean = detailLiveData.getValue();
            final ShareInfoWrapper infoWrapper = new ShareInfoWrapper();
            infoWrapper.appName = activity.getString(R.string.app_name);
            // Block name and house title are joined with a middle dot, so block "A" and title
            // "Sunny" give "A·Sunny".
            infoWrapper.title = bean.getBlockName() + "·" + bean.getTitle();
            infoWrapper.summary = buildSummary(activity, bean);
            // The first image becomes the thumbnail; with no images imgUrl is left unset.
            if (bean.getImageFileList() != null && bean.getImageFileList().size() > 0) {
                infoWrapper.imgUrl = bean.getImageFileList().get(0).getFileUrl();
            }

            // The share itself runs inside this listener once a host result arrives, using the
            // bean and wrapper captured from this call.
            RentHouseConstants.registerRefreshListener(
                    h5HostRefreshResult -> shareHouseLink(bean, infoWrapper, activity, h5HostRefreshResult));
        }
    }

    @SuppressLint("JavaChineseString")
    private String buildSummary(Activity activity, CommunityRentHouseDetailBean bean) {
        // Output is rent type, area and layout separated by slashes; an entire rental of 80 with 2
        // rooms, 1 hall and 1 bath gives entire-text/80 area-unit/2 room-unit 1 hall-unit 1
        // bath-unit, units from resources. Any rent type other than ENTIRE uses the joint text.
        StringBuilder builder = new StringBuilder();
        String entire = bean.getRentType() == JoinType.ENTIRE.getValue() ? activity.getString(R.string.ty_community_rent_entire) : activity.getString(R.string.ty_community_rent_joint);
        builder.append(entire).append("/")
                .append(bean.getRoomArea() + activity.getString(R.string.ty_community_interaction_square_metre)).append("/").append(bean.getRoomNum() + activity.getString(R.string.ty_community_rent_room_num) + bean.getHallNum() + activity.getString(R.string.ty_community_rent_hall_num) + bean.getBathRoomNum() + activity.getString(R.string.ty_community_rent_bathroom_num));

        return builder.toString();
    }

    private void initShareSdk(Activity activity) {
        Map<SharePlatform, String> sharePlatformMap = new HashMap<>();

        String wxAppId = ThirdPartyTool.getString("wxAppKey");
        String qqAppId = ThirdPartyTool.getString("qqAppKey");
        // WeChat session and timeline get the key only when the WeChat key is non-empty and the
        // country is not overseas; QQ below follows the same rule with its own key.
        if (!TextUtils.isEmpty(wxAppId) && !CountryUtils.isOverseas()) {
            sharePlatformMap.put(SharePlatform.WECHAT_SESSION, wxAppId);
            sharePlatformMap.put(SharePlatform.WECHAT_TIMELINE, ThirdPartyTool.getString("wxAppKey"));
        }

        if (!TextUtils.isEmpty(qqAppId) && !CountryUtils.isOverseas()) {
            sharePlatformMap.put(SharePlatform.QQ, qqAppId);
        }

        // Copy is always offered, and the platform list repeats the conditions of the key map, so
        // overseas users get Copy alone.
        ArrayList<SharePlatform> shareTypes = new ArrayList<>();
        shareTypes.add(SharePlatform.COPY);
        if (!TextUtils.isEmpty(wxAppId) && !CountryUtils.isOverseas()) {
            shareTypes.add(SharePlatform.WECHAT_SESSION);
            shareTypes.add(SharePlatform.WECHAT_TIMELINE);
        }

        if (!TextUtils.isEmpty(qqAppId) && !CountryUtils.isOverseas()) {
            shareTypes.add(SharePlatform.QQ);
        }
        TuyaShare.INSTANCE
                .setSharePlatforms(shareTypes)
                .init(activity, sharePlatformMap);
    }

    private void shareHouseLink(CommunityRentHouseDetailBean bean, final ShareInfoWrapper shareInfoWrapper, Activity activity, H5HostRefreshResult h5HostRefreshResult) {
        String type = "renting";
        String action = "houseDetail";
        // The action is concatenated into the format string while type and ids fill the
        // placeholders; rent id 12 and block 34 give
        // /renting/houseDetail?houseRentId=12&blockId=34.
        String url = String.format("/%s/" + action + "?houseRentId=%s&blockId=%s", type, bean.getHouseRentId(), bean.getBlockId());
        // The host from the refresh result is prefixed, so the same full link reaches both the
        // share target and the copied text.
        shareInfoWrapper.targetUrl = h5HostRefreshResult.getH5Host() + url;
        ShareDispatcher dispatcher = ShareDispatcher.INSTANCE;
        dispatcher.hasQQ = true;
        dispatcher.hasSms = false;
        dispatcher.hasWechatTimeline = false;
        dispatcher.hasCopy = true;
        // Outcomes of this share are reported through the shared shareCallback field.
        TuyaShare.INSTANCE.share(activity, shareInfoWrapper, shareCallback);
        // Copied text wraps the app name in 【】, then adds the share label, a colon and the full
        // link.
        String shareData = "【" + activity.getString(R.string.app_name) + "】" + activity.getString(R.string.ty_community_rental_share_content) + ": " + h5HostRefreshResult.getH5Host() + url;

        // On Copy, shareData goes to the clipboard under the label "Label" and a success toast is
        // shown on this activity.
        TuyaShare.INSTANCE.setOnCopyListener(() -> {
            ClipboardManager cm = (ClipboardManager) activity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", shareData);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showSuccessToast(activity, activity.getString(R.string.ty_passage_link_already_copy));
        });
    }


    /**
     * One callback serves every share from this view model; each outcome only shows a toast
     * through getContext(), with the SDK's error message on failure.
     */
    private final ShareCallback shareCallback = new ShareCallback() {
        @Override
        public void onSuccess() {
            ToastUtils.showToast(getContext(), R.string.share_success);
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(getContext(), R.string.share_cancel);
        }

        @Override
        public void onError(int i, String s) {
            ToastUtils.showErrorToast(getContext(), s);
        }
    };

    /**
     * Does nothing without a block id or loaded detail; otherwise ACTION_DIAL opens the dialer
     * with the number filled in and does not place the call.
     */
    public void callProperty(Context context) {
        if (!TextUtils.isEmpty(blockId)) {
            if (detailLiveData != null && detailLiveData.getValue() != null) {
                // A DOWN house with putOffType 2 uses the off mobile. Every other case uses the hk
                // mobile, and the choice is kept in the phone field.
                if (detailLiveData.getValue().getHouseState() == HouseState.DOWN.getValue() && detailLiveData.getValue().getPutOffType() == 2) {
                    phone = detailLiveData.getValue().getOffMobile();
                } else {
                    phone = detailLiveData.getValue().getHkMobile();
                }
                // An empty chosen number shows an error toast instead of opening the dialer.
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showErrorToast(context, context.getString(R.string.ty_family_house_audit_property_phone_empty));
                }
            }
        }
    }


    /**
     * An UP house goes DOWN only after the user confirms in a dialog; a house in any other state
     * goes straight to UP with no confirmation.
     */
    public void toggleHouseState(final Activity activity) {
        final int targetState;
        if (detailLiveData != null && detailLiveData.getValue() != null) {
            if (detailLiveData.getValue().getHouseState() == HouseState.UP.getValue()) {
                targetState = HouseState.DOWN.getValue();
                FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", activity.getString(R.string.ty_community_rent_pull_off_alert_title), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        setLoading(true);
                        repository.updateHouseState(blockId, houseRentId, targetState, new ICommunityRentHouseCallback() {
                            @Override
                            public void onFailure(String errorCode, String errorMessage) {
                                setLoading(false);
                                ToastUtils.showErrorToast(getContext(), errorMessage);
                            }

                            @Override
                            public void onSuccess() {
                                setLoading(false);
                                // After going down, the screen stays open and reloads the detail
                                // without the loading state, then the event is posted.
                                loadDetail(false);
                                TuyaSdk.getEventBus().post(new RentOperateEvent());
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            } else {
                targetState = HouseState.UP.getValue();
                setLoading(true);
                repository.updateHouseState(blockId, houseRentId, targetState, new ICommunityRentHouseCallback() {
                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        setLoading(false);
                        ToastUtils.showErrorToast(getContext(), errorMessage);
                    }

                    @Override
                    public void onSuccess() {
                        setLoading(false);
                        // Going up closes this screen and opens the success screen with the same
                        // block id, using the finishing activity as the Context to start it.
                        activity.finish();
                        CommunityRentOperateSuccessAactivity.start(activity, blockId);
                        TuyaSdk.getEventBus().post(new RentOperateEvent());
                    }
                });
            }
        }
    }
}

/*
 * Holds the form state for creating or editing a rental listing, tracks which required inputs are
 * filled, and sends the collected values as one create or update request. loadFromIntent starts
 * the flow: it registers for bus events, seeds the facility list, reads the chosen room or the
 * listing being edited, and merges the custom params. Each setter stores its value and reruns
 * updateCanSubmit when that input's filled flag flips, so canSubmit reflects every required flag
 * together. submit reads the cached JSON strings that only serializeParams and serializeFacilities
 * set, so those two must run first for params and facilities to be sent. onDestroy undoes the
 * event-bus registration made in loadFromIntent.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityCreateHouseInfoRequest;
import com.tuya.smart.community.renthouse.domain.bean.CommunityReleaseableHouse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseDetailBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseHoldBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentParamSnapshotBean;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseCallback;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.activity.CommunityRentOperateSuccessAactivity;
import com.tuya.smart.community.renthouse.view.activity.CommunitySelectHouseResourceActivity;
import com.tuya.smart.community.renthouse.view.event.CommunityHouseEvent;
import com.tuya.smart.community.renthouse.view.event.RentOperateEvent;
import com.tuya.smart.community.renthouse.view.interfances.IDialogItemChooseCallBack;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityRentHouseRepository;
import unnamed.HouseInfo;
import unnamed.HouseInfoConverter;
import unnamed.RentDialogFactory;
import unnamed.RentHouseRemoteSource;
import unnamed.RentHouseRepository;

public class CommunityCreateRentalInfoViewModel extends CommunityBaseViewModel {

    /**
     * Stays true unless loadFromIntent finds an edit detail. It chooses between createHouse and
     * updateHouse and decides whether houseRentId goes into the request.
     */
    private boolean isNewHouse = true;
    private int rent;
    private int roomNum;
    private int hallNum;
    private int bathRoomNum;
    private int rentType;
    private long expectCheckInTime;
    private int totalFloor;
    private String description;
    private int currentFloor;
    private String blockId;
    private String indoorFacility;
    /**
     * Set only by serializeParams. It stays null if that method is never called or only gets empty
     * lists, and submit sends it as it is.
     */
    private String paramSnapshotJson;
    private CommunityReleaseableHouse releaseableHouse;
    private CommunityRentHouseDetailBean houseDetail;
    private int orientation;
    /**
     * Param definitions read from the intent. refreshParams writes saved values into these same
     * bean objects, and the same list is posted to params.
     */
    private List<CommunityRentParamSnapshotBean> paramSnapshotList;
    private String title;
    private String roomArea;
    private List<ChoosePicBean> imageList;
    private List<ChoosePicBean> fireImageList;
    private ChoosePicBean propertyCardPic;
    private String roomId;
    /**
     * Posted from the intent extras and again from each CommunityHouseEvent; observers see it
     * read-only through roomAddress.
     */
    private MutableLiveData<String> roomAddressData = new MutableLiveData<>();
    public LiveData<String> roomAddress = roomAddressData;
    /**
     * Each flag mirrors one required input. updateCanSubmit needs all eleven flags plus
     * paramsValid. Description, property card and facilities have no flag, so they never block
     * submitting.
     */
    private boolean titleFilled;
    private boolean imageListFilled;
    private boolean fireImageListFilled;
    private boolean rentFilled;
    private boolean roomAreaFilled;
    private boolean roomNumFilled;
    private boolean orientationFilled;
    private boolean rentTypeFilled;
    private boolean totalFloorFilled;
    private boolean currentFloorFilled;
    private boolean checkInTimeFilled;
    /**
     * Stays false until refreshParams or setParamsValid runs, so canSubmit cannot become true
     * before then.
     */
    private boolean paramsValid;
    private MutableLiveData<Boolean> canSubmitData = new MutableLiveData<>();
    public LiveData<Boolean> canSubmit = canSubmitData;
    private MutableLiveData<HouseInfo> houseInfoData = new MutableLiveData<>();
    public LiveData<HouseInfo> houseInfo = houseInfoData;
    private MutableLiveData<List<CommunityRentHouseHoldBean>> facilitiesData = new MutableLiveData<>();
    public LiveData<List<CommunityRentHouseHoldBean>> facilities = facilitiesData;
    private MutableLiveData<List<CommunityRentParamSnapshotBean>> paramsData = new MutableLiveData<>();
    public LiveData<List<CommunityRentParamSnapshotBean>> params = paramsData;
    private RentHouseRepository repository;
    private String houseRentId;
    private HouseInfoConverter houseInfoConverter;

    /**
     * Each view model builds its own remote source, repository and converter; nothing here is
     * shared between instances.
     */
    public CommunityCreateRentalInfoViewModel(Application application) {
        super(application);
        RentHouseRemoteSource source = new RentHouseRemoteSource();
        repository = new CommunityRentHouseRepository(source);
        houseInfoConverter = new HouseInfoConverter();
    }

    /**
     * With no param list, params count as valid. Otherwise each param first takes the value and
     * snapshot id saved in houseDetail under the same paramId. Then any param with requiredFlag 1
     * and an empty value makes params invalid. Example: A is required and B optional, and the
     * saved list holds only B = "x"; A stays empty, so paramsValid is false and canSubmit is
     * false.
     */
    private void refreshParams() {
        if (paramSnapshotList == null) {
            paramsValid = true;
            updateCanSubmit();
            return;
        }
        // Copy the saved values of houseDetail into the params
        boolean isValid = true;
        if (houseDetail != null && houseDetail.getParamSnapshotList() != null) {
            for (CommunityRentParamSnapshotBean tempSnapshotBean : paramSnapshotList) {
                List<CommunityRentParamSnapshotBean> originSnapshotList = houseDetail.getParamSnapshotList();
                for (CommunityRentParamSnapshotBean originSnapshotBean : originSnapshotList) {
                    // Only the first saved entry with a matching id is copied; params with no
                    // saved match keep whatever value they arrived with.
                    if (tempSnapshotBean.getParamId().equals(originSnapshotBean.getParamId())) {
                        tempSnapshotBean.setParamValue(originSnapshotBean.getParamValue());
                        tempSnapshotBean.setParamSnapshotId(originSnapshotBean.getParamSnapshotId());
                        break;
                    }
                }
            }
        }
        // The check stops at the first required param that is empty; one missing value is enough
        // to block submitting.
        for (CommunityRentParamSnapshotBean tempSnapshotBean : paramSnapshotList) {
            if (tempSnapshotBean.getRequiredFlag() == 1) {
                String paramValue = tempSnapshotBean.getParamValue();
                if (TextUtils.isEmpty(paramValue)) {
                    isValid = false;
                    break;
                }
            }
        }
        paramsValid = isValid;
        paramsData.postValue(paramSnapshotList);
        updateCanSubmit();
    }

    /**
     * Builds one unchecked bean per key in facilityIconKeys, in array order. In edit mode
     * loadFromIntent later posts a list parsed from the saved facilities, and postValue delivers
     * that later value.
     */
    private void initFacilities() {
        List<CommunityRentHouseHoldBean> facilities = new ArrayList<>(RentHouseConstants.facilityIconKeys.length);
        for (String facility : RentHouseConstants.facilityIconKeys) {
            CommunityRentHouseHoldBean bean = new CommunityRentHouseHoldBean(facility, false);
            facilities.add(bean);
        }
        facilitiesData.postValue(facilities);
    }

    /**
     * houseDetail must be non-null, since it is read without a check. Picture lists come from the
     * converted houseInfo and the scalar fields from the detail. The picker-backed flags are set
     * true without checks, rent counts as filled for any value of 0 or more, and canSubmit is
     * recomputed once at the end rather than per field.
     */
    private void fillFromDetail(CommunityRentHouseDetailBean houseDetail, HouseInfo houseInfo) {
        if (houseInfo == null) {
            return;
        }
        // propertyCardPic
        propertyCardPic = houseInfo.getPropertyCardPic();
        // title
        title = houseDetail.getTitle();
        titleFilled = !TextUtils.isEmpty(title);
        // images
        imageList = houseInfo.getImageList();
        imageListFilled = imageList != null && !imageList.isEmpty();
        // fire images list
        fireImageList = houseInfo.getFireImageList();
        fireImageListFilled = fireImageList != null && !fireImageList.isEmpty();
        // rent
        rent = (int) houseDetail.getHouseRent();
        rentFilled = rent >= 0;
        // room area
        roomArea = houseDetail.getRoomArea();
        roomAreaFilled = !TextUtils.isEmpty(roomArea);
        // room num
        roomNum = houseDetail.getRoomNum();
        hallNum = houseDetail.getHallNum();
        bathRoomNum = houseDetail.getBathRoomNum();
        roomNumFilled = true;
        // orientation
        orientation = houseDetail.getOrientation();
        orientationFilled = true;
        // rent Type
        rentType = houseDetail.getRentType();
        rentTypeFilled = true;
        // floor
        totalFloor = houseDetail.getTotalFloor();
        totalFloorFilled = true;
        currentFloor = houseDetail.getCurrentFloor();
        currentFloorFilled = true;
        // check in time
        expectCheckInTime = houseDetail.getExpectCheckInTime();
        checkInTimeFilled = true;
        // update
        updateCanSubmit();
    }

    /**
     * Joins the pictures' upload ids. Returns null for a null or empty list. Empty ids are skipped,
     * so the ids "a", "", "c" give "a,c", and a list whose ids are all empty gives "".
     */
    private String joinPicPaths(List<ChoosePicBean> picBeans) {
        String result = null;
        if (picBeans != null && !picBeans.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < picBeans.size(); i++) {
                ChoosePicBean bean = picBeans.get(i);
                String picPath = bean.getPicTmpFileId();
                if (!TextUtils.isEmpty(picPath)) {
                    // use , as separator
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(picPath);
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * The do/while(false) lets the first unmet flag break out with false. setValue delivers at
     * once but must run on the main thread, and loadFromIntent reaches here through refreshParams
     * and fillFromDetail.
     */
    private void updateCanSubmit() {
        boolean canSubmit = true;
        do {
            if (!titleFilled) {
                canSubmit = false;
                break;
            }
            if (!imageListFilled) {
                canSubmit = false;
                break;
            }
            if (!fireImageListFilled) {
                canSubmit = false;
                break;
            }
            if (!rentFilled) {
                canSubmit = false;
                break;
            }
            if (!roomAreaFilled) {
                canSubmit = false;
                break;
            }
            if (!roomNumFilled) {
                canSubmit = false;
                break;
            }
            if (!orientationFilled) {
                canSubmit = false;
                break;
            }
            if (!rentTypeFilled) {
                canSubmit = false;
                break;
            }
            if (!totalFloorFilled) {
                canSubmit = false;
                break;
            }
            if (!currentFloorFilled) {
                canSubmit = false;
                break;
            }
            if (!checkInTimeFilled) {
                canSubmit = false;
                break;
            }
            if (!paramsValid) {
                canSubmit = false;
                break;
            }
        } while (false);
        canSubmitData.setValue(canSubmit);
    }

    /**
     * -1 means the floor was cleared: 0 is stored and the flag drops. canSubmit is recomputed only
     * when the flag flips, so setting 5 and then 7 recomputes once.
     */
    public void setTotalFloor(int totalFloor) {
        boolean tempTotalFloorFilled = totalFloor != -1;
        this.totalFloor = !tempTotalFloorFilled ? 0 : totalFloor;
        if (tempTotalFloorFilled != totalFloorFilled) {
            this.totalFloorFilled = tempTotalFloorFilled;
            updateCanSubmit();
        }
    }

    /**
     * The flag only ever turns true here; no call can mark the room counts as unfilled again.
     */
    public void setRoomCounts(int roomNum, int hallNum, int bathRoomNum) {
        this.roomNum = roomNum;
        this.hallNum = hallNum;
        this.bathRoomNum = bathRoomNum;
        if (!roomNumFilled) {
            this.roomNumFilled = true;
            updateCanSubmit();
        }
    }

    /**
     * Registers this object for bus events, so onDestroy must run to balance it. With a null
     * intent only the facilities are seeded. refreshParams then never runs, paramsValid stays
     * false and canSubmit stays unset until a setter recomputes it.
     */
    public void loadFromIntent(Intent intent) {
        TuyaSdk.getEventBus().register(this);
        initFacilities();
        if (intent != null) {
            blockId = intent.getStringExtra(RentHouseConstants.primaryKey);
            // The selected house is read before the edit detail. If both extras are present, the
            // detail's roomId and address are posted last and replace the selected house's values.
            releaseableHouse = intent.getParcelableExtra("select_releaseable_houses");
            if (releaseableHouse != null) {
                roomId = releaseableHouse.getRoomId();
                roomAddressData.postValue(releaseableHouse.getRoomAddress());
            }
            houseDetail = intent.getParcelableExtra("edit_house_info");
            // A present detail switches to edit mode. It replaces blockId and fills every field
            // and flag from the saved listing.
            if (houseDetail != null) {
                roomId = houseDetail.getRoomId();
                isNewHouse = false;
                houseRentId = houseDetail.getHouseRentId();
                blockId = houseDetail.getBlockId();
                roomAddressData.postValue(houseDetail.getRoomAddress());
                HouseInfo houseInfo = houseInfoConverter.convert(houseDetail);
                houseInfoData.postValue(houseInfo);
                fillFromDetail(houseDetail, houseInfo);
                // 解析家电
                if (!TextUtils.isEmpty(houseDetail.getIndoorFacility())) {
                    List<CommunityRentHouseHoldBean> holdBeans = new ArrayList<>();
                    // Only keys that appear in facilityIconKeys and also in the saved JSON make it
                    // into the list, in key-array order, checked when their value is 1. Example:
                    // with keys [a, b, c] and {"a":1,"b":0}, a is checked, b is unchecked and c is
                    // left out.
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(houseDetail.getIndoorFacility());
                    for (int i = 0; i < RentHouseConstants.facilityIconKeys.length; i++) {
                        String key = RentHouseConstants.facilityIconKeys[i];
                        if (object.containsKey(key)) {
                            CommunityRentHouseHoldBean bean = new CommunityRentHouseHoldBean(key, object.getInteger(key) == 1);
                            holdBeans.add(bean);
                        }
                    }
                    facilitiesData.postValue(holdBeans);
                }
            }
            // Params are read in both modes, but only after fillFromDetail, so refreshParams can
            // merge the saved values from houseDetail when it is set.
            paramSnapshotList = intent.getParcelableArrayListExtra("rent_house_custom_params");
            refreshParams();
        }
    }

    /**
     * The title is stored even when empty; only the flag reflects emptiness, and canSubmit is
     * recomputed only when that changes.
     */
    public void setTitle(String title) {
        boolean tempTileFilled = !TextUtils.isEmpty(title);
        this.title = title;
        if (tempTileFilled != this.titleFilled) {
            this.titleFilled = tempTileFilled;
            updateCanSubmit();
        }
    }

    /**
     * A choice of 1 reports 0 to the caller straight away. Any other choice opens the date dialog,
     * which reports through the same callback.
     */
    public void chooseCheckInOption(Context context, IDialogItemChooseCallBack<Long> callBack) {
        RentDialogFactory.buildSingleIntDialog(context, new IDialogItemChooseCallBack<Integer>() {

            @Override
            public void onItemChoose(Integer integer) {
                handleChoice(integer);
            }

            private void handleChoice(Integer integer) {
                if (integer == 1) {
                    callBack.onItemChoose(0L);
                } else {
                    chooseCheckInTime(context, callBack);
                }
            }

            // Cancelling the option dialog reports nothing to callBack.
            @Override
            public void onCancel() {

            }
        }).show();
    }

    public void showOrientationDialog(Context context, IDialogItemChooseCallBack<Integer> callBack) {
        RentDialogFactory.buildAltIntDialog(context, callBack).show();
    }

    public void showRentTypeDialog(Context context, IDialogItemChooseCallBack<Integer> callBack) {
        RentDialogFactory.buildIntDialog(context, callBack).show();
    }

    /**
     * The current counts go to the dialog; the chosen result comes back to callBack as a String
     * and is not stored here.
     */
    public void showRoomNumDialog(Context context, IDialogItemChooseCallBack<String> callBack) {
        RentDialogFactory.buildStringDialog(context, roomNum, hallNum, bathRoomNum, callBack).show();
    }

    /**
     * The dialog title joins two string resources. The dialog starts from the stored
     * expectCheckInTime, which is 0 until a time is chosen or loaded.
     */
    public void chooseCheckInTime(Context context, IDialogItemChooseCallBack<Long> callBack) {
        String prefix = context.getString(R.string.ty_community_rent_detail_choose);
        String suffix = context.getResources().getString(R.string.ty_community_rent_expect_moveInTime);
        String title = prefix + suffix;
        RentDialogFactory.buildLongDialog(context, title, expectCheckInTime, false, callBack).show();
    }

    /**
     * Unlike the other setters, this always recomputes canSubmit and overrides whatever
     * refreshParams decided.
     */
    public void setParamsValid(boolean paramsValid) {
        this.paramsValid = paramsValid;
        updateCanSubmit();
    }

    /**
     * A null or empty list leaves the earlier JSON untouched, so a previously serialized list is
     * still what submit sends.
     */
    public void serializeParams(List<CommunityRentParamSnapshotBean> paramSnapshotList) {
        if (paramSnapshotList != null && !paramSnapshotList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (CommunityRentParamSnapshotBean snapshotBean : paramSnapshotList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("paramSnapshotId", snapshotBean.getParamSnapshotId());
                jsonObject.put("houseRentId", snapshotBean.getHouseRentId());
                jsonObject.put("paramId", snapshotBean.getParamId());
                jsonObject.put("paramName", snapshotBean.getParamName());
                jsonObject.put("paramType", snapshotBean.getParamType());
                jsonObject.put("paramValue", snapshotBean.getParamValue());
                jsonObject.put("requiredFlag", snapshotBean.getRequiredFlag());
                jsonArray.add(jsonObject);
            }
            paramSnapshotJson = jsonArray.toJSONString();
            String log = "[updateCustomParams] : " + paramSnapshotJson;
        }
    }

    /**
     * Each facility becomes a "1" or "0" string under its name; a repeated name keeps its last
     * value. A null or empty list keeps the earlier JSON.
     */
    public void serializeFacilities(List<CommunityRentHouseHoldBean> houseHoldBeans) {
        if (houseHoldBeans != null && !houseHoldBeans.isEmpty()) {
            JSONObject jsonObject = new JSONObject();
            for (CommunityRentHouseHoldBean bean : houseHoldBeans) {
                jsonObject.put(bean.facilityName, bean.canUse ? "1" : "0");
            }
            indoorFacility = jsonObject.toJSONString();
        }
    }

    /**
     * Any value, including 0 from the option dialog, marks the check-in time as filled; the flag
     * never clears.
     */
    public void setCheckInTime(long checkInTime) {
        this.expectCheckInTime = checkInTime;
        if (!checkInTimeFilled) {
            this.checkInTimeFilled = true;
            updateCanSubmit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * Called by the event bus after a house is picked. It replaces roomId and the shown address
     * even in edit mode, and ignores events that carry no house.
     */
    public void onEvent(CommunityHouseEvent event) {
        if (event != null && event.getHouse() != null) {
            releaseableHouse = event.getHouse();
            roomId = releaseableHouse.getRoomId();
            roomAddressData.postValue(releaseableHouse.getRoomAddress());
        }
    }

    /**
     * Passes the current block and room with request code 1001, so the picker can start from the
     * room already chosen.
     */
    public void selectHouseResource(Context context) {
        if (houseDetail != null && houseDetail.getHouseState() == 2) {
            // a house in state 2 keeps its room
            return;
        }
        CommunitySelectHouseResourceActivity.startForResult(context, blockId, roomId, 1001);
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (!orientationFilled) {
            orientationFilled = true;
            updateCanSubmit();
        }
    }

    /**
     * An empty list is stored as null, so joinPicPaths yields null and the request gets no fire
     * image ids.
     */
    public void setFireImages(List<ChoosePicBean> fireImages) {
        boolean tempFireImageList = fireImages != null && !fireImages.isEmpty();
        fireImageList = !tempFireImageList ? null : fireImages;
        if (tempFireImageList != fireImageListFilled) {
            fireImageListFilled = tempFireImageList;
            updateCanSubmit();
        }
    }

    /**
     * Same -1 rule as setTotalFloor: -1 stores 0 and clears the flag.
     */
    public void setCurrentFloor(int currentFloor) {
        boolean tempCurrentFloorFilled = currentFloor != -1;
        this.currentFloor = !tempCurrentFloorFilled ? 0 : currentFloor;
        if (tempCurrentFloorFilled != currentFloorFilled) {
            currentFloorFilled = tempCurrentFloorFilled;
            updateCanSubmit();
        }
    }

    /**
     * Builds the request from the current fields without checking canSubmit itself. context must
     * be an Activity, because edit-mode callbacks cast it to set RESULT_OK. The loading dialog
     * shown before the call is dismissed in every callback.
     */
    public void submit(Context context) {
        // create request
        CommunityCreateHouseInfoRequest request = new CommunityCreateHouseInfoRequest();
        request.blockId = blockId;
        // houseRentId is sent only in edit mode, to identify the listing being updated.
        if (!isNewHouse) {
            request.houseRentId = houseRentId;
        }
        request.roomId = roomId;
        // The property card is optional; without one, housePropertyCardFileId is left unset.
        if (propertyCardPic != null) {
            request.housePropertyCardFileId = propertyCardPic.getPicTmpFileId();
        }
        request.title = title;
        // Both picture fields are joined upload ids and are null when no pictures were set.
        request.imageFileIds = joinPicPaths(imageList);
        request.fireImageFileIds = joinPicPaths(fireImageList);
        request.houseRent = rent;
        request.orientation = orientation;
        request.roomArea = roomArea;
        request.roomNum = roomNum;
        request.hallNum = hallNum;
        request.bathRoomNum = bathRoomNum;
        request.rentType = rentType;
        request.expectCheckInTime = expectCheckInTime;
        request.totalFloor = totalFloor;
        request.currentFloor = currentFloor;
        request.description = description;
        request.indoorFacility = indoorFacility;
        // These two fields carry the cached JSON from serializeFacilities and serializeParams, not
        // the live lists.
        request.paramSnapshotList = paramSnapshotJson;
        // show loading
        LoadingDialogUtils.showLoading(context);
        // The two branches differ only in the repository call; their callbacks do the same work.
        if (isNewHouse) {
            repository.createHouse(request, new ICommunityRentHouseCallback() {
                @Override
                public void onSuccess() {
                    LoadingDialogUtils.dismissLoading();
                    if (!isNewHouse) {
                        // edit mode
                        ((Activity) context).setResult(Activity.RESULT_OK);
                    }
                    CommunityRentOperateSuccessAactivity.start(context, blockId);
                    // Success notifies bus subscribers, opens the success screen and then finishes
                    // through the base view model.
                    TuyaSdk.getEventBus().post(new RentOperateEvent());
                    finish();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    LoadingDialogUtils.dismissLoading();
                    // The toast uses getContext() from the base class, not the passed-in context.
                    ToastUtils.showToast(getContext(), errorMsg);
                    // These two error codes still post RentOperateEvent and finish, but skip the
                    // success screen. Any other code only shows the toast and leaves the form
                    // open.
                    if ("1908185".equals(errorCode) || "19081856".equals(errorCode)) {
                        if (!isNewHouse) {
                            // edit mode
                            ((Activity) context).setResult(Activity.RESULT_OK);
                        }
                        TuyaSdk.getEventBus().post(new RentOperateEvent());
                        finish();
                    }
                }
            });
        } else {
            repository.updateHouse(request, new ICommunityRentHouseCallback() {
                @Override
                public void onSuccess() {
                    LoadingDialogUtils.dismissLoading();
                    if (!isNewHouse) {
                        // edit mode
                        ((Activity) context).setResult(Activity.RESULT_OK);
                    }
                    CommunityRentOperateSuccessAactivity.start(context, blockId);
                    TuyaSdk.getEventBus().post(new RentOperateEvent());
                    finish();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    LoadingDialogUtils.dismissLoading();
                    ToastUtils.showToast(getContext(), errorMsg);
                    // Same error-code handling as the create branch above.
                    if ("1908185".equals(errorCode) || "19081856".equals(errorCode)) {
                        if (!isNewHouse) {
                            // edit mode
                            ((Activity) context).setResult(Activity.RESULT_OK);
                        }
                        TuyaSdk.getEventBus().post(new RentOperateEvent());
                        finish();
                    }
                }
            });
        }
    }

    /**
     * An empty list is stored as null and clears the flag; canSubmit is recomputed only when the
     * flag flips.
     */
    public void setImages(List<ChoosePicBean> images) {
        boolean tempImageListFilled = images != null && !images.isEmpty();
        imageList = !tempImageListFilled ? null : images;
        if (tempImageListFilled != imageListFilled) {
            imageListFilled = tempImageListFilled;
            updateCanSubmit();
        }
    }

    /**
     * Only the first picture is kept. The card has no filled flag, so it never affects canSubmit.
     */
    public void setPropertyCard(List<ChoosePicBean> propertyCardPics) {
        boolean tempPropertyCardFilled = propertyCardPics != null && !propertyCardPics.isEmpty();
        propertyCardPic = tempPropertyCardFilled ? propertyCardPics.get(0) : null;
    }

    /**
     * The area is stored as text even when empty; only the flag tracks emptiness.
     */
    public void setRoomArea(String roomArea) {
        boolean tempRoomAreaFilled = !TextUtils.isEmpty(roomArea);
        this.roomArea = roomArea;
        if (tempRoomAreaFilled != roomAreaFilled) {
            roomAreaFilled = tempRoomAreaFilled;
            updateCanSubmit();
        }
    }

    /**
     * -1 clears the rent and stores 0, while a real 0 still counts as filled.
     */
    public void setRent(int rent) {
        boolean tempRentFilled = rent != -1;
        this.rent = !tempRentFilled ? 0 : rent;
        if (tempRentFilled != rentFilled) {
            rentFilled = tempRentFilled;
            updateCanSubmit();
        }
    }

    /**
     * Like setOrientation, the first call marks the input as filled for good; later calls only
     * store the value.
     */
    public void setRentType(int rentType) {
        this.rentType = rentType;
        if (!rentTypeFilled) {
            rentTypeFilled = true;
            updateCanSubmit();
        }
    }
}

/*
 * Drives the visitor registration page. It loads the current home's community and room, the owner
 * details and the car setting, collects the visitor's fields into visitorInfo as rows are edited,
 * and submits them to create a visitor. The constructor starts a chain: loadCommunityInfo stores
 * community on success, then starts loadOwnerInfo and queryHasCar. Until community is set, submit
 * stays disabled and records cannot be opened. Each edit handler validates the input, writes
 * visitorInfo, recomputes the submit button state and updates the matching model row. The row's
 * refresh message returns through handleMessage to redraw the list, and a successful creation
 * opens the QR page with the returned id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.CarQueryBean;
import com.tuya.community.visitor.bean.CommunityInfoBean;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemTextBean;
import com.tuya.community.visitor.bean.ItemTextSwitchBean;
import com.tuya.community.visitor.bean.OwnerInfoBean;
import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.model.IVisitorInfoModel;
import com.tuya.community.visitor.view.DateFormatter;
import com.tuya.community.visitor.view.IVisitorInfoView;
import com.tuya.community.visitor.view.activity.VisitorQRInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorRecordActivity;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Calendar;
import java.util.Map;

public class VisitorInfoPresenter extends BasePresenter {

    /**
     * Collects the form values that createVisitor sends.
     */
    VisitorInfoBean visitorInfo;
    private IVisitorInfoModel model;
    private VisitorBusiness business;
    private CommunityInfoBean community;

    private IVisitorInfoView view;
    private Activity activity;
    /**
     * Id of the current home, read from the family service. It is sent as a string to
     * requestRoomInfo.
     */
    long familyId;

    public VisitorInfoPresenter(Activity activity, IVisitorInfoView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // The model posts its refresh messages on this presenter's handler, so they come back to
        // handleMessage.
        model = new VisitorInfoModel(activity, mHandler);
        visitorInfo = new VisitorInfoBean();
        business = new VisitorBusiness();
        familyId = ((AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName())).getCurrentHomeId();
        // The loading dialog opened here is hidden by the owner info callbacks, or earlier if room
        // info fails or is rejected.
        loadCommunityInfo();

    }

    /**
     * Closes the loading dialog started in loadCommunityInfo, whether the request succeeds or
     * fails.
     */
    private void loadOwnerInfo() {
        if (community != null) {
            business.getOwnerInfo(community.getCommunityId(), community.getRoomId(), new Business.ResultListener<OwnerInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, OwnerInfoBean bizResponseData, String s) {
                    LoadingDialogUtils.hideLoading();
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, OwnerInfoBean bizResponseData, String s) {
                    LoadingDialogUtils.hideLoading();
                    StringBuffer ownerInfo = new StringBuffer();
                    if (bizResponseData != null) {
                        // Builds "name,mobile", for example "A,M" for owner A with mobile M. An
                        // empty name gives just the mobile.
                        ownerInfo.append(TextUtils.isEmpty(bizResponseData.getOwnerName()) ? "" : bizResponseData.getOwnerName() + ",");
                        ownerInfo.append(bizResponseData.getOwnerMobile());
                        view.showUserInfo(bizResponseData.getOwnerAddress(), ownerInfo.toString());
                    }
                }
            });
        }
    }

    private void queryHasCar(final CommunityInfoBean communityInfoBean) {
        if (communityInfoBean != null) {
            business.getVisitorConfig(communityInfoBean.getCommunityId(), new Business.ResultListener<CarQueryBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, CarQueryBean carQueryBean, String s) {
                    L.e("VisitorInfoPresenter", "[queryHasCar] " + businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, CarQueryBean carQueryBean, String s) {
                    if (carQueryBean != null) {
                        // Shows the car switch only when hasCar is 1 and hides it otherwise. The
                        // view is redrawn directly because setCarSwitchVisible posts no message.
                        model.setCarSwitchVisible(carQueryBean.getHasCar() == 1);
                        view.setItems(model.getItems());
                    }
                }
            });
        }
    }

    private void loadCommunityInfo() {
        LoadingDialogUtils.showLoading(activity);
        business.requestRoomInfo(familyId + "", new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityInfoBean bizResponseData, String s) {
                LoadingDialogUtils.hideLoading();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityInfoBean bizResponseData, String s) {

                // A missing room, a default community or a failed audit means the user has no
                // usable room. A bind room dialog is shown and community stays null.
                if (bizResponseData == null || bizResponseData.isDefaultCommunity() || !bizResponseData.isAuditStatusOk()) {
                    if (view != null) {
                        view.showBindRoomDialog();
                    }
                    LoadingDialogUtils.hideLoading();
                    return;
                }
                community = bizResponseData;
                // Both requests start together. Only the owner info callbacks close the loading
                // dialog.
                loadOwnerInfo();
                queryHasCar(bizResponseData);
            }
        });
    }

    /**
     * Does nothing until community is loaded.
     */
    public void openVisitorRecords() {
        if (community != null) {
            Intent intent = new Intent(activity, VisitorRecordActivity.class);
            intent.putExtra("key_community_id", community.getCommunityId());
            intent.putExtra("key_room_id", community.getRoomId());
            ActivityNavigator.startActivity(activity, intent, 0, false);
        }
    }

    public void showItems() {

        // The room hint fills the header until loadOwnerInfo replaces it with the owner's address.
        view.showUserInfo(model.getRoomHint(), "");
        view.setItems(model.getItems());
    }

    public void onNameChanged(String name) {
        visitorInfo.setName(name);
        updateSubmitEnabled();

        ItemBean itemBean = model.getItemById(R.string.ty_community_visitor_name);
        if (itemBean != null) {
            model.updateName(itemBean, name);
        }
    }

    public void onPhoneChanged(String phone) {
        // An invalid number only shows a tip. The previous phone value and row content stay
        // unchanged.
        if (isValidPhone(phone)) {
            visitorInfo.setPhone(phone);
            updateSubmitEnabled();
            ItemBean itemBean = model.getItemById(R.string.ty_family_member_mobile);
            if (itemBean != null) {
                model.updatePhone(itemBean, phone);
            }
        } else {
            ToastUtils.showTip(activity, R.string.ty_community_visitor_phone_invalid);
        }
    }

    public boolean isValidStartTime(long startTime) {
        Calendar calendar = Calendar.getInstance();
        // 当天已过去的时间，用于计算当天零点
        long h = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000;
        long m = calendar.get(Calendar.MINUTE) * 60 * 1000;
        long s = calendar.get(Calendar.SECOND) * 1000 + calendar.get(Calendar.MILLISECOND);
        if (startTime < (calendar.getTimeInMillis() - (h + m + s))) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_start_time_bigger_current_day);
            return false;
        }
        if (visitorInfo.getEndTime() > 0 && startTime >= visitorInfo.getEndTime()) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_end_time_bigger_star);
            return false;
        }
        return true;
    }

    /**
     * Rounds now down to the start of the current hour, e.g. 14:37:52 becomes 14:00:00. That time
     * is still today, so it passes the first start check.
     */
    public void initStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        onStartTimeChanged(calendar.getTimeInMillis());
    }

    public void onStartTimeChanged(long startTime) {
        if (!isValidStartTime(startTime)) return;
        visitorInfo.setStartTime(startTime);
        updateSubmitEnabled();

        ItemBean itemBean = model.getItemById(R.string.ty_community_visitor_start_time);
        if (itemBean != null) {
            model.updateStartTime(itemBean, DateFormatter.formatDate(startTime, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * The end must be later than now, not just today. It must also be strictly after the start
     * once a start is set.
     */
    public boolean isValidEndTime(long endTime) {
        if (endTime < Calendar.getInstance().getTimeInMillis()) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_end_time_bigger_current);
            return false;
        }

        if (visitorInfo.getStartTime() > 0 && endTime <= visitorInfo.getStartTime()) {
            ToastUtils.showToast(activity, R.string.ty_community_visitor_end_time_bigger_star);
            return false;
        }

        return true;
    }

    public void onEndTimeChanged(long endTime) {
        if (!isValidEndTime(endTime)) return;
        visitorInfo.setEndTime(endTime);
        updateSubmitEnabled();

        ItemBean itemBean = model.getItemById(R.string.ty_community_visitor_end_time);
        if (itemBean != null) {
            model.updateEndTime(itemBean, DateFormatter.formatDate(endTime, "yyyy-MM-dd HH:mm"));
        }
    }

    public void onGenderChanged(Gender gender) {
        visitorInfo.setSex(gender.getKey());
        updateSubmitEnabled();

        ItemBean itemBean = model.getItemById(R.string.ty_community_visitor_sex);
        if (itemBean != null) {
            model.updateGender(itemBean, gender);
        }
    }

    /**
     * Requires exactly 11 characters starting with "1". The remaining characters are not checked.
     */
    private boolean isValidPhone(String phone) {
        return (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1"));
    }

    /**
     * Enables the generate button only when community is loaded and name, sex, both times and
     * phone are set. The return value lets onItemClick use the same test as its submit gate. Car
     * number and face id are not part of it.
     */
    private boolean updateSubmitEnabled() {
        ItemBean itemBean = model.getItemById(R.string.ty_community_visitor_generate_paper);
        boolean enabled = visitorInfo != null && community != null &&
                !TextUtils.isEmpty(visitorInfo.getName()) && !TextUtils.isEmpty(visitorInfo.getSex()) &&
                visitorInfo.getStartTime() > 0 && visitorInfo.getEndTime() > 0 && !TextUtils.isEmpty(visitorInfo.getPhone());
        if (enabled && itemBean != null) {
            model.setButtonEnabled(itemBean, true);
            return true;
        } else {
            if (itemBean != null) {
                model.setButtonEnabled(itemBean, false);
            }
        }
        return false;
    }

    /**
     * A visitor without a car always passes. The plate pattern comes from a string resource, so it
     * can differ per language.
     */
    private boolean checkCarNumber() {
        if (!visitorInfo.isHasCar()) return true;

        String reg = activity.getString(R.string.ty_community_visitor_car_num_reg);
        if (!TextUtils.isEmpty(visitorInfo.getCarNum()) && visitorInfo.getCarNum().matches(reg)) {
            return true;
        }
        // The dialog only informs the user. Returning false stops the submit in onItemClick.
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, activity.getString(R.string.ty_community_visitor_car_num_invalid), "", new FamilyDialogUtils.ConfirmListener() {
            @Override
            public void onConfirmClick() {
            }
        });
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Sent by the model's update methods after a row's content changes.
            case 90890: // 刷新列表
                view.setItems(model.getItems());
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    private void submitVisitor() {
        // Creation needs a loaded community, because its community and room ids are sent. On
        // failure the server's error message is shown in a dialog.
        if (visitorInfo != null && community != null) {
            LoadingDialogUtils.showLoading(activity);
            business.createVisitor(community.getCommunityId(), community.getRoomId(), visitorInfo, new Business.ResultListener<Map<String, String>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Map<String, String> bizResponseData, String s) {
                    LoadingDialogUtils.hideLoading();
                    if (businessResponse != null) {
                        FamilyDialogUtils.showConfirmAndCancelDialog(activity, businessResponse.getErrorMsg(), "", new FamilyDialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Map<String, String> bizResponseData, String s) {
                    LoadingDialogUtils.hideLoading();
                    // Opens the QR page only when the response carries a visitorId.
                    if (bizResponseData != null && bizResponseData.containsKey("visitorId")) {
                        Intent intent = new Intent(activity, VisitorQRInfoActivity.class);
                        intent.putExtra("visitor_id", bizResponseData.get("visitorId"));
                        ActivityNavigator.startActivity(activity, intent, 0, false);
                    }
                }
            });
        }
    }

    /**
     * Routes a row click by its id, which is the row's title resource.
     */
    public void onItemClick(ItemBean itemBean) {
        if (visitorInfo == null) return;
        if (itemBean.getId() == R.string.ty_community_visitor_name) {
            view.showNameDialog(((ItemTextBean) itemBean).getContent());
        } else if (itemBean.getId() == R.string.ty_community_visitor_generate_paper) {
            if (updateSubmitEnabled() && checkCarNumber()) {
                submitVisitor();
            }
        } else if (itemBean.getId() == R.string.ty_community_visitor_sex) {
            // The gender dialog always opens with MALE preselected, whatever is currently chosen.
            view.showGenderDialog(Gender.MALE);
        } else if (itemBean.getId() == R.string.ty_family_member_mobile) {
            view.showMobileDialog(((ItemTextBean) itemBean).getContent());
        } else if (itemBean.getId() == R.string.ty_community_visitor_start_time) {
            long time = visitorInfo.getStartTime();
            // With no start chosen, the dialog opens at the current time.
            if (time == 0) time = System.currentTimeMillis();
            view.showTimeDialog(itemBean.getId(), time);
        } else if (itemBean.getId() == R.string.ty_community_visitor_end_time) {
            long time = visitorInfo.getEndTime();
            if (time == 0) {
                Calendar calendar = Calendar.getInstance();
                // With no end chosen, the dialog opens one hour from now. Calendar is lenient, so
                // 23:xx rolls over to 00:xx the next day.
                calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
                time = calendar.getTimeInMillis();
            }
            view.showTimeDialog(itemBean.getId(), time);
        }
    }

    /**
     * Updates visitorInfo and the face id row together, then redraws directly without a handler
     * message.
     */
    public void onFaceIdChanged(boolean checked) {
        ItemBean item = model.getItemById(R.string.ty_community_visitor_face_id);
        if (item != null && item instanceof ItemTextSwitchBean) {
            visitorInfo.setNeedFaceId(checked);
            ((ItemTextSwitchBean) item).setWorkable(checked);
            item.setData(checked);
            view.setItems(model.getItems());
        }
    }

    /**
     * Switch rows carry their new state as a Boolean in data. Turning the car switch on or off
     * adds or removes the car number row and then shows or hides the keyboard.
     */
    public void onItemSwitched(ItemBean itemBean) {
        if (visitorInfo == null) return;
        if (itemBean.getId() == R.string.ty_community_visitor_has_car) {
            if (itemBean.getData() != null && itemBean.getData() instanceof Boolean) {
                visitorInfo.setHasCar((Boolean) itemBean.getData());
                model.setCarNumberInputVisible((Boolean) itemBean.getData());
                view.setItems(model.getItems());
                // Passes no EditText, so the view decides which field the keyboard serves.
                setInputEnabled(null, (Boolean) itemBean.getData());
            }
        } else if (itemBean.getId() == R.string.ty_community_visitor_face_id) {
            if (itemBean.getData() != null && itemBean.getData() instanceof Boolean) {
                visitorInfo.setNeedFaceId((Boolean) itemBean.getData());
            }
        }
    }

    public void setInputEnabled(EditText editText, boolean inputEnabled) {
        if (view != null) {
            view.showKeyboard(editText, inputEnabled);
        }
    }

    /**
     * Only stores the value. Plate validity is checked at submit time by checkCarNumber.
     */
    public void onCarNumberChanged(ItemBean itemBean, String carNumber) {
        if (visitorInfo == null) return;
        if (itemBean.getId() == R.string.ty_community_visitor_car_number) {
            visitorInfo.setCarNum(carNumber);
        }
    }
}

/*
 * Drives the identity-certification screen: loadMemberTypes and submitCertification pass requests
 * to a ChooseIdentifyModelImpl, which reports back through mHandler, and handleMessage routes each
 * Message by its what code to the view. The member-type list from the last successful load is kept
 * in memberTypes, together with the noMemberSelected flag that checkSelectedTypes derives from it.
 * showMemberTypeDialog offers the names from that stored list. showLimitDateDialog lets the user
 * pick an expiry date and passes it to the view with the row position it was opened for. Loading
 * must finish before the choice dialog has anything to show.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.model.impl.IChooseIdentifyModel;
import com.tuya.smart.community.family.house.certification.view.IChooseIdentifyView;
import com.tuya.smart.community.family.house.certification.widget.CommunityDialogUtils;
import com.tuya.smart.uispecs.community.picker.DatePicker;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseIdentifyPresenter extends BasePresenter {
    private IChooseIdentifyView view;
    private IChooseIdentifyModel model;
    /**
     * Replaced on each successful type load; showMemberTypeDialog builds its names from it and
     * reads it again when an item is picked, so the picked index refers to whichever list is
     * stored at that moment.
     */
    private List<TuyaCommunityMemberTypeBean> memberTypes = new ArrayList<>();
    Activity activity;

    public ChooseIdentifyPresenter(Activity activity, IChooseIdentifyView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // The model gets the presenter's mHandler, so its results come back as Messages handled by
        // handleMessage below, not as direct callbacks.
        model = new ChooseIdentifyModelImpl(activity, mHandler);
    }

    public void loadMemberTypes(String houseId) {
        model.queryMemberTypes(houseId);
    }

    public void submitCertification(String houseId, String memberTypeCode, String content, String limitDate) {
        model.submitIdentify(houseId, memberTypeCode, content, limitDate);
    }
    /**
     * Written by checkSelectedTypes and read right after it in handleMessage; it reflects only the
     * latest list passed through there.
     */
    boolean noMemberSelected = false;

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is read as a Result: 0x10 carries the member-type list, 0x20 a home bean,
        // and 0x11 and 0x21 carry an error code and text for the view.
        Result result = (Result)msg.obj;
        switch (msg.what) {
            case 0x10:
                // The count must run before the callback reads noMemberSelected, which running it
                // first ensures.
                memberTypes = checkSelectedTypes((List<TuyaCommunityMemberTypeBean>) result.obj);
                view.showMemberTypes(memberTypes, noMemberSelected);
                break;
            case 0x20:
                view.showHome((TuyaCommunityHomeBean)result.obj);
                break;
            case 0x11:
                view.showFailure(result.errorCode, result.error);
                break;
            case 0x21:
                view.showMessage(result.errorCode, result.error);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Counts the entries whose type code is not "owner_code" and whose isSelect() is true, then
     * sets noMemberSelected when that count is zero. For example, [owner_code selected, tenant not
     * selected] gives a count of 0, so the flag is true. The list is returned as it came in.
     */
    private List<TuyaCommunityMemberTypeBean> checkSelectedTypes(List<TuyaCommunityMemberTypeBean> tuyaCommunityMemberTypeBeans) {
        int selectCount = 0;
        TuyaCommunityMemberTypeBean tuyaCommunityMemberTypeBean;
        for (int i = 0; i < tuyaCommunityMemberTypeBeans.size(); i++) {
            tuyaCommunityMemberTypeBean = tuyaCommunityMemberTypeBeans.get(i);
            if (!tuyaCommunityMemberTypeBean.getMemberTypeCode().equals("owner_code")) {
                if (tuyaCommunityMemberTypeBean.getMemberTypeCode().equals("tenant")
                        || tuyaCommunityMemberTypeBean.getMemberTypeCode().equals("family") ? tuyaCommunityMemberTypeBean.isSelect() : tuyaCommunityMemberTypeBean.isSelect()) {
                    selectCount ++;
                }
            }
        }
        noMemberSelected = selectCount == 0;
        return tuyaCommunityMemberTypeBeans;
    }

    /**
     * Opens a date picker preset to milliseconds when it is positive, otherwise to one year from
     * now. On save the chosen time and the row position go to view.showMemberTypeWithId.
     */
    public void showLimitDateDialog(final TuyaCommunityMemberTypeBean data, long milliseconds, final int position) {
        final DatePicker datePicker = new DatePicker(activity);
        if(milliseconds > 0){
            datePicker.setDate(milliseconds);
        }else{
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR,1);
            datePicker.setDate(calendar.getTimeInMillis());
        }
        FamilyDialogUtils.showCustomDialog(activity, activity.getString(R.string.ty_community_family_choose_limit_date),
                datePicker.getView(), activity.getString(R.string.cancel), activity.getString(R.string.save),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        if(view != null){
                            // A date earlier than the current time gets a toast and a false
                            // return, so only a present or future date reaches the view.
                            if(datePicker.getDate() < System.currentTimeMillis()){
                                ToastUtils.showToast(activity,activity.getResources().getString(R.string.ty_community_family_limit_date_after_today));
                                return false;
                            }
                            view.showMemberTypeWithId(data, datePicker.getDate(), position);
                        }
                        return true;
                    }
                });

    }

    /**
     * memberTypes holds the most recently loaded list; with the list empty no dialog is shown.
     */
    public void showMemberTypeDialog(final int position) {
        if(memberTypes != null){
            if (memberTypes != null && memberTypes.size() > 0) {
                String[] values = new String[memberTypes.size()];
                for (int i = 0; i < memberTypes.size(); i++) {
                    values[i] = memberTypes.get(i).getMemberTypeName();
                }
                CommunityDialogUtils.showChoiceDialog(activity, "", "", values, new CommunityDialogUtils.SingleChooseListener() {
                    @Override
                    public void onItemSelected(int position1) {
                        // position1 indexes memberTypes, the list the names were built from;
                        // position is the caller's row, passed through unchanged.
                        view.showMemberType(memberTypes.get(position1), position);
                    }

                    @Override
                    public void onCancel2() {

                    }
                });
            }

        }
    }

}

/*
 * Backs a form for adding a household member. It loads member types for a community, builds the
 * relation radio options a chosen role allows, opens a date picker for a limit date, and submits
 * the filled profile. Each async result goes straight to the view through the matching callback.
 * The activity passed to the constructor is used by pickLimitDate for the picker, the dialog, the
 * toast and string lookups.
 */
package unnamed;

import android.app.Activity;

import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IHouseHoldAddView;
import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.uispecs.community.picker.DatePicker;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HouseHoldAddPresenter extends BasePresenter {

    private final HouseMemberService familyRepository;
    /**
     * Set once in the constructor and never cleared here; both service callbacks call it directly.
     */
    private IHouseHoldAddView view;
    private List<FamilyMemberItem> memberList = new ArrayList<>();
    Activity activity;

    public HouseHoldAddPresenter(Activity activity, IHouseHoldAddView view) {
        this.activity = activity;
        this.view = view;
        HouseMemberRepositoryImpl repository = new HouseMemberRepositoryImpl();
        familyRepository = new HouseMemberService(repository);
    }

    public void loadMembers(String communityId) {
        // On success the list is passed to showMemberTypes exactly as received, whether empty or
        // not.
        familyRepository.listFamilyMembers(communityId, new ICommunityFamilyResultCallback<List<FamilyMemberItem>>() {
            @Override
            public void onSuccess(List<FamilyMemberItem> result) {
                view.showMemberTypes(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.showError(errorCode, errorMsg);
            }
        });
    }

    public void submitMember(String memberRole, String idCardNumber, String name, MemberGender gender, String phone,
                             String relationshipName, MemberRole relationship, String avatarUrl) {
        // The first argument is the project the member joins; relationship (MemberRole) and
        // relationshipName go into separate fields.
        MemberProfile request = new MemberProfile();
        request.setProjectId(memberRole);
        request.setIdCardNumber(idCardNumber);
        request.setGender(gender);
        request.setPhone(phone);
        request.setRole(relationship);
        request.setRelation(relationshipName);
        request.setName(name);
        // The avatar URL argument is stored in the profile's remark field, not in a dedicated
        // avatar field.
        request.setRemark(avatarUrl);
        // The string returned by the service on success is handed to onAddSuccess unchanged.
        familyRepository.addMember(request, new ICommunityFamilyResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onAddSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.showSubmitError(errorCode, errorMsg);
            }
        });
    }

    public void loadRelationOptions(MemberRole memberItem) {
        // Builds three options with values -1, 0 and 1, each titled and described by RelationText;
        // only their enabled state depends on the role.
        List<LinearRadioGroupView.RadioItem<Integer>> relations = new ArrayList<>();
        relations.add(new LinearRadioGroupView.RadioItem(RelationText.getTitle(-1), -1, RelationText.getDescription(-1)));
        relations.add(new LinearRadioGroupView.RadioItem(RelationText.getTitle(0), 0, RelationText.getDescription(0)));
        relations.add(new LinearRadioGroupView.RadioItem(RelationText.getTitle(1), 1, RelationText.getDescription(1)));
        // Role value 2 enables all three options. Value 1 enables -1 and 0 and disables 1. Any
        // other value, such as 0, leaves only -1 enabled.
        if (memberItem.getValue() == 2) {
            for (int i = 0; i < relations.size(); i++) {
                relations.get(i).setEnabled(true);
            }
        } else {
            if (memberItem.getValue() == 1) {
                for (int i = 0; i < relations.size(); i++) {
                    if ((int) relations.get(i).getValue() != 1) {
                        relations.get(i).setEnabled(true);
                    } else {
                        relations.get(i).setEnabled(false);
                    }
                }
            } else {
                for (int i = 0; i < relations.size(); i++) {
                    if ((int) relations.get(i).getValue() == -1) {
                        relations.get(i).setEnabled(true);
                    } else {
                        relations.get(i).setEnabled(false);
                    }
                }
            }

        }
        // The role is passed back alongside the options it produced.
        view.showRoleOptions(relations, memberItem);
    }

    /**
     * limitDate is in epoch milliseconds. Zero or less means no date has been chosen yet, so the
     * picker starts one year from now instead.
     */
    public void pickLimitDate(final FamilyMemberItem member, long limitDate, final int radioId) {
        final DatePicker datePicker = new DatePicker(activity);
        if (limitDate > 0) {
            datePicker.setDate(limitDate);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance gives the current time in the default time zone; adding one
            // year gives the default date, for example a year to the day from today.
            calendar.add(Calendar.YEAR, 1);
            datePicker.setDate(calendar.getTimeInMillis());
        }

        FamilyDialogUtils.showCustomDialog(activity,
                activity.getString(R.string.ty_community_family_choose_limit_date), datePicker.getView(),
                activity.getString(R.string.cancel),
                activity.getString(R.string.save),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object data) {
                        long d = datePicker.getDate();
                        // A chosen date earlier than the current instant shows a toast and returns
                        // false, so onMemberSelected is not called.
                        if (d < System.currentTimeMillis()) {
                            ToastUtils.showToast(activity, activity.getResources().getString(R.string.ty_community_family_limit_date_after_today));
                            return false;
                        }
                        // The member and radioId given to pickLimitDate are returned unchanged
                        // together with the picked date.
                        view.onMemberSelected(member, datePicker.getDate(), radioId);
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object data) {
                        // Cancel returns true and has no other effect.
                        return true;
                    }
                });

    }


}

package androidx.databinding;

import android.view.View;

import com.tuya.community.familyguard.view.R;

import unnamed.AppDataBinderMapper;
import unnamed.CarOpenCardRecordDetailBinding;
import unnamed.CommunityQRCodeBinding;
import unnamed.FamilyGuardActivityDetailBinding;
import unnamed.FamilyGuardActivityMainBinding;
import unnamed.FamilyGuardAddMemberBinding;
import unnamed.FragmentCarOpenCardRecordBinding;
import unnamed.UrgentHelpDataBinderMapper;

/**
 * The app's data binding mapper, which DataBindingUtil loads by this name: it makes the binding of
 * each bound layout from the layout's inflated root, the family guard's, the one-code pass's and the car open-card screens' by hand and the others through
 * the mappers of their modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
        addMapper(new UrgentHelpDataBinderMapper());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.family_guard_activity_main) {
            return new FamilyGuardActivityMainBinding(view);
        }
        if (layoutId == R.layout.family_guard_activity_add_member) {
            return new FamilyGuardAddMemberBinding(view);
        }
        if (layoutId == R.layout.family_guard_activity_detail) {
            return new FamilyGuardActivityDetailBinding(view);
        }
        if (layoutId == com.tuya.smart.community.qrcode.view.R.layout.activity_community_qrcode) {
            return new CommunityQRCodeBinding(view);
        }
        if (layoutId == com.tuya.smart.carmanage.R.layout.fragment_car_open_card_record) {
            return new FragmentCarOpenCardRecordBinding(view);
        }
        if (layoutId == com.tuya.smart.carmanage.R.layout.activity_car_open_card_detail) {
            return new CarOpenCardRecordDetailBinding(view);
        }
        return super.getDataBinder(component, view, layoutId);
    }
}

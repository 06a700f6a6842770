/*
 * Turns a layout id and that layout's inflated root view into the matching generated binding
 * object for the data binding runtime. getDataBinder compares the id against a fixed list of
 * layouts from several modules' R classes and builds the binding directly. Any id it does not
 * recognise goes to the superclass, which asks the mappers added in the constructor. getLayoutId
 * does the same for the tag a layout's root carries, so a view bound by its tag can be traced back
 * to a layout id and then handed to getDataBinder.
 */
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
import unnamed.ActivityCommunityRentOperateSuccessBinding;
import unnamed.CommunityCreatRentalInfoBinding;
import unnamed.CommunityRentHouseDetailBinding;
import unnamed.CommunityRentListBinding;
import unnamed.CommunityTenantAddBinding;
import unnamed.CommunityTenantListBinding;
import unnamed.ItemCommunityMyTenantBinding;
import unnamed.ItemCommunityMyTenantPublishBinding;
import unnamed.ItemCommunityRentInfoBinding;
import unnamed.RentHouseListBinding;

/**
 * The app's data binding mapper, which DataBindingUtil loads by this name: it makes the binding of
 * each bound layout from the layout's inflated root, the family guard's, the one-code pass's and the car open-card screens' by hand and the others through
 * the mappers of their modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * The three module mappers added here are the fallbacks that both super.getDataBinder and
     * super.getLayoutId consult, so a layout handled neither below nor by one of these has nowhere
     * else to go.
     */
    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
        addMapper(new UrgentHelpDataBinderMapper());
        addMapper(new com.tuya.smart.push.keep_alive.DataBinderMapperImpl());
    }

    /**
     * Sixteen checks run in order and the first equal id wins. The first three use the family
     * guard module's R. The rest use the R classes of the QR code, rent house and car manage
     * modules, so each id is compared against the module that declares that layout.
     */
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
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.activity_community_rent_house_detail) {
            return new CommunityRentHouseDetailBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.activity_community_my_renthouse_list) {
            // This is the only binding here built with the component as well as the root view;
            // every other case passes the view alone.
            return new RentHouseListBinding(component, view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.activity_community_rent_operate_success) {
            return new ActivityCommunityRentOperateSuccessBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.community_tenant_list_activity) {
            return new CommunityTenantListBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.community_tenant_add_activity) {
            return new CommunityTenantAddBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.item_community_my_tenant) {
            return new ItemCommunityMyTenantBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.item_community_my_tenant_publish) {
            return new ItemCommunityMyTenantPublishBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.item_community_rent_info) {
            return new ItemCommunityRentInfoBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.activity_community_creat_rental_info) {
            return new CommunityCreatRentalInfoBinding(view);
        }
        if (layoutId == com.tuya.smart.community.renthouse.view.R.layout.activity_community_rent_list) {
            return new CommunityRentListBinding(view);
        }
        if (layoutId == com.tuya.smart.carmanage.R.layout.fragment_car_open_card_record) {
            return new FragmentCarOpenCardRecordBinding(view);
        }
        if (layoutId == com.tuya.smart.carmanage.R.layout.activity_car_open_card_detail) {
            return new CarOpenCardRecordDetailBinding(view);
        }
        // An id matching none of the sixteen layouts above falls through to the merged mappers
        // added in the constructor.
        return super.getDataBinder(component, view, layoutId);
    }

    /** The layout of a bound item view, by the tag its layout gives its root (the rental lists' rows). */
    @Override
    public int getLayoutId(String tag) {
        // The tags follow data binding's form for a layout's root, "layout/<layout name>_0". The
        // comparison is exact, and any other tag, including null because a literal's equals
        // returns false on null, goes to the superclass.
        if ("layout/item_community_rent_info_0".equals(tag)) {
            return com.tuya.smart.community.renthouse.view.R.layout.item_community_rent_info;
        }
        if ("layout/item_community_my_tenant_0".equals(tag)) {
            return com.tuya.smart.community.renthouse.view.R.layout.item_community_my_tenant;
        }
        if ("layout/item_community_my_tenant_publish_0".equals(tag)) {
            return com.tuya.smart.community.renthouse.view.R.layout.item_community_my_tenant_publish;
        }
        return super.getLayoutId(tag);
    }
}

package androidx.databinding;

import android.view.View;

import com.tuya.community.familyguard.view.R;

import unnamed.FamilyGuardActivityDetailBinding;
import unnamed.FamilyGuardActivityMainBinding;
import unnamed.FamilyGuardAddMemberBinding;

/**
 * The app's data binding mapper, which DataBindingUtil loads by this name: it makes the binding of
 * each bound layout from the layout's inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

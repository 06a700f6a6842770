/*
 * Routes layout ids and view tags to the binding classes of this module. getDataBinder first turns
 * a resource layout id into a small local constant, then checks the root view's tag against the
 * expected layout tag before building the matching binding. getLayoutId does the reverse lookup
 * from tag to resource id. collectDependencies hands the data-binding framework two further
 * mappers to consult.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tuya.community.urgenthelp.view.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UrgentHelpDataBinderMapper extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout it does not handle.
     */
    private static final int LAYOUT_COMMUNITYITEMURGENTHELPCONTACT = 1;

    private static final int LAYOUT_COMMUNITYURGENTHELPBOTTOMDIALOG = 2;

    private static final int LAYOUT_COMMUNITYURGENTHELPDEVICELIST = 3;

    private static final int LAYOUT_COMMUNITYURGENTHELPDIALOGMEMBERS = 4;

    private static final int LAYOUT_COMMUNITYURGENTHELPHISTORYITEM = 5;

    private static final int LAYOUT_COMMUNITYURGENTHELPMAINACTIVITY = 6;

    private static final int LAYOUT_COMMUNITYURGENTHELPSETTINGACTIVITY = 7;

    /**
     * Keys are resource layout ids and values are the local constants above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_urgent_help_contact, LAYOUT_COMMUNITYITEMURGENTHELPCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_urgent_help_bottom_dialog, LAYOUT_COMMUNITYURGENTHELPBOTTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_urgent_help_device_list, LAYOUT_COMMUNITYURGENTHELPDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_urgent_help_dialog_members, LAYOUT_COMMUNITYURGENTHELPDIALOGMEMBERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_urgent_help_history_item, LAYOUT_COMMUNITYURGENTHELPHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_urgent_help_main_activity, LAYOUT_COMMUNITYURGENTHELPMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_urgent_help_setting_activity, LAYOUT_COMMUNITYURGENTHELPSETTINGACTIVITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout has no entry here, so the method skips straight to returning null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root throws a RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_COMMUNITYITEMURGENTHELPCONTACT: {
                    // The tag must match exactly, including the _0 suffix. Any other tag for a
                    // known layout throws IllegalArgumentException naming the layout and the tag
                    // received.
                    if ("layout/community_item_urgent_help_contact_0".equals(tag)) {
                        return new ContactItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_item_urgent_help_contact is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYURGENTHELPBOTTOMDIALOG: {
                    if ("layout/community_urgent_help_bottom_dialog_0".equals(tag)) {
                        return new UrgentHelpSendMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_urgent_help_bottom_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYURGENTHELPDEVICELIST: {
                    if ("layout/community_urgent_help_device_list_0".equals(tag)) {
                        return new UrgentHelpDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_urgent_help_device_list is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYURGENTHELPDIALOGMEMBERS: {
                    if ("layout/community_urgent_help_dialog_members_0".equals(tag)) {
                        return new MemberListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_urgent_help_dialog_members is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYURGENTHELPHISTORYITEM: {
                    if ("layout/community_urgent_help_history_item_0".equals(tag)) {
                        return new LocationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_urgent_help_history_item is invalid. Received: " + tag);
                }
                // The main activity layout builds UrgentHelpSettingBindingImpl, and the setting
                // activity layout builds UrgentHelpShakeBindingImpl. Renaming or swapping either
                // class means editing these cases.
                case LAYOUT_COMMUNITYURGENTHELPMAINACTIVITY: {
                    if ("layout/community_urgent_help_main_activity_0".equals(tag)) {
                        return new UrgentHelpSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_urgent_help_main_activity is invalid. Received: " + tag);
                }
                case LAYOUT_COMMUNITYURGENTHELPSETTINGACTIVITY: {
                    if ("layout/community_urgent_help_setting_activity_0".equals(tag)) {
                        return new UrgentHelpShakeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_urgent_help_setting_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, which also keeps views[0] below in
        // range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the first view's tag is checked. No case builds a binding, so
        // this variant returns null for every layout once the tag check passes.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unknown tag, so callers see a single
        // not-found result.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in the table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds new mapper instances, in the order added here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new CommunityDataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        return result;
    }

    static class InnerBrLookup {
        /**
         * Maps BR ids to property names, with 0 reserved for "_all". The capitalized and
         * lower-case view model names are kept as separate ids.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "UrgentHelpMainViewModel");
            sKeys.put(2, "HelpSettingViewModel");
            sKeys.put(3, "urgentHelpMainViewModel");
            sKeys.put(4, "helpSettingViewModel");
            sKeys.put(5, "viewModel");
            sKeys.put(6, "user");
            sKeys.put(7, "bean");
        }
    }

    static class InnerLayoutIdLookup {
        /**
         * This is the reverse of the tag check in getDataBinder. Each tag here must equal the one
         * tested there for the same layout, or getLayoutId and getDataBinder will disagree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/community_item_urgent_help_contact_0", R.layout.community_item_urgent_help_contact);
            sKeys.put("layout/community_urgent_help_bottom_dialog_0", R.layout.community_urgent_help_bottom_dialog);
            sKeys.put("layout/community_urgent_help_device_list_0", R.layout.community_urgent_help_device_list);
            sKeys.put("layout/community_urgent_help_dialog_members_0", R.layout.community_urgent_help_dialog_members);
            sKeys.put("layout/community_urgent_help_history_item_0", R.layout.community_urgent_help_history_item);
            sKeys.put("layout/community_urgent_help_main_activity_0", R.layout.community_urgent_help_main_activity);
            sKeys.put("layout/community_urgent_help_setting_activity_0", R.layout.community_urgent_help_setting_activity);
        }
    }
}

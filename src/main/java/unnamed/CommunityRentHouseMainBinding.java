package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuya.smart.community.renthouse.view.R;

/**
 * View binding of activity_community_rent_house_main: the community's name, the count of houses on
 * offer, and the rows of the rental home (the houses on offer, my houses, policies, permit, surroundings).
 */
public class CommunityRentHouseMainBinding implements ViewBinding {
    private final View root;
    public final TextView communityNameView;
    public final TextView countView;
    public final View binding;
    public final View toRentView;
    public final View policyView;
    public final View permitView;
    public final View modePopup;

    private CommunityRentHouseMainBinding(View root) {
        this.root = root;
        communityNameView = root.findViewById(R.id.tv_community_name);
        countView = root.findViewById(R.id.tv_house_count);
        binding = root.findViewById(R.id.cl_house_list);
        toRentView = root.findViewById(R.id.cl_to_rent);
        policyView = root.findViewById(R.id.cl_policy);
        permitView = root.findViewById(R.id.cl_permit);
        modePopup = root.findViewById(R.id.cl_surrounding);
    }

    public static CommunityRentHouseMainBinding inflate(LayoutInflater inflater) {
        return new CommunityRentHouseMainBinding(inflater.inflate(R.layout.activity_community_rent_house_main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

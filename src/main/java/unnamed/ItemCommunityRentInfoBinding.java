/*
 * Finds the row's text view and keeps a rent info bean, but neither setRentInfo nor bindViews
 * writes to the view. executeBindings and invalidateAll therefore leave its text as it was set
 * from outside.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tuya.smart.community.renthouse.domain.bean.CommunityRentInfoBean;
import com.tuya.smart.community.renthouse.view.R;

/** Binding of item_community_rent_info: one fact of a rental (the adapter writes its text). */
public class ItemCommunityRentInfoBinding extends LayoutBinding {
    public final TextView infoText;
    private CommunityRentInfoBean rentInfo;

    public ItemCommunityRentInfoBinding(View root) {
        super(root);
        infoText = root.findViewById(R.id.tv_rent_info);
    }

    public void setRentInfo(CommunityRentInfoBean rentInfo) {
        this.rentInfo = rentInfo;
    }

    @Override
    protected void bindViews() {
    }
}

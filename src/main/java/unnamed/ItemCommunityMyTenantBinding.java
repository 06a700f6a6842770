/*
 * Holds a tenant row's views and fills in the name, phone and rent period from the tenant given to
 * setTenant. The two label views are found but never written. A null tenant leaves every text as
 * it was.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tuya.smart.community.renthouse.domain.bean.CommunityTenantBean;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.utils.RentHouseUtils;

/** Binding of item_community_my_tenant: a tenant's name, phone and rent period. */
public class ItemCommunityMyTenantBinding extends LayoutBinding {
    public final TextView nameText;
    public final TextView phoneLabel;
    public final TextView phoneText;
    public final TextView rentTimeLabel;
    public final TextView rentTimeText;
    private CommunityTenantBean tenant;

    public ItemCommunityMyTenantBinding(View root) {
        super(root);
        nameText = root.findViewById(R.id.tv_tenant_name);
        phoneLabel = root.findViewById(R.id.tv_phone_label);
        phoneText = root.findViewById(R.id.tv_tenant_phone);
        rentTimeLabel = root.findViewById(R.id.tv_rent_time_label);
        rentTimeText = root.findViewById(R.id.tv_tenant_rent_time);
    }

    public void setTenant(CommunityTenantBean tenant) {
        this.tenant = tenant;
        bindViews();
    }

    @Override
    protected void bindViews() {
        if (tenant == null) {
            return;
        }
        nameText.setText(tenant.getTenantName());
        phoneText.setText(tenant.getTenantPhone());
        // The period needs both ends and is shown as start ~ end, each formatted by formatDate. If
        // either end is missing, the text is cleared so a period shown earlier does not stay.
        if (tenant.getRentStartTime() != null && tenant.getRentEndTime() != null) {
            rentTimeText.setText(RentHouseUtils.formatDate(tenant.getRentStartTime()) + " ~ " + RentHouseUtils.formatDate(tenant.getRentEndTime()));
        } else {
            rentTimeText.setText("");
        }
    }
}

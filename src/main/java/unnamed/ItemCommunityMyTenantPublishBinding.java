/*
 * Shows a tenant's remark in the row's single text view as soon as setTenant is called. A null
 * tenant leaves the text as it was.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tuya.smart.community.renthouse.domain.bean.CommunityTenantBean;
import com.tuya.smart.community.renthouse.view.R;

/** Binding of item_community_my_tenant_publish: a row that is no tenant's, by its remark. */
public class ItemCommunityMyTenantPublishBinding extends LayoutBinding {
    public final TextView publishText;
    private CommunityTenantBean tenant;

    public ItemCommunityMyTenantPublishBinding(View root) {
        super(root);
        publishText = root.findViewById(R.id.tv_tenant_publish);
    }

    public void setTenant(CommunityTenantBean tenant) {
        this.tenant = tenant;
        bindViews();
    }

    @Override
    protected void bindViews() {
        if (tenant != null) {
            publishText.setText(tenant.getRemark());
        }
    }
}

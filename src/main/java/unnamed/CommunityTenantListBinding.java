/*
 * Holds the tenant list screen's empty text and swipe-menu list, found once by id from the given
 * root, plus a view model that is only stored. bindViews does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityTenantListViewModel;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

/** Binding of community_tenant_list_activity: the tenant records, or the empty text. */
public class CommunityTenantListBinding extends LayoutBinding {
    public final TextView emptyView;
    public final SwipeMenuRecyclerView recyclerView;
    /**
     * There is no getter, so the model cannot be read back through this class.
     */
    private CommunityTenantListViewModel viewModel;

    public CommunityTenantListBinding(View root) {
        super(root);
        emptyView = root.findViewById(R.id.tv_tenant_empty);
        recyclerView = root.findViewById(R.id.rv_tenant_list);
    }

    public void setViewModel(CommunityTenantListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void bindViews() {
    }
}

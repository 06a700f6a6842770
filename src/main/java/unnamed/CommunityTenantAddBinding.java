/*
 * Holds the add-tenant screen's views, each found once by id from the given root in the
 * constructor, plus the view model a caller sets. The inputs are EditTexts, the rent dates are
 * TextViews, and the remark has its own count TextView. bindViews does nothing, so filling the
 * views and listening to them is left to the holder.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityTenantAddViewModel;

/** Binding of community_tenant_add_activity: the tenant record's fields and the save button. */
public class CommunityTenantAddBinding extends LayoutBinding {
    public final EditText contactInput;
    public final EditText idCardInput;
    public final View pullOffHiddenView;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final EditText rentInput;
    public final EditText remarkInput;
    public final TextView remarkCountText;
    public final Button saveButton;
    /**
     * Set through setViewModel only. This class has no getter, so the model cannot be read back
     * through it.
     */
    private CommunityTenantAddViewModel viewModel;

    public CommunityTenantAddBinding(View root) {
        super(root);
        contactInput = root.findViewById(R.id.et_tenant_contact);
        idCardInput = root.findViewById(R.id.et_tenant_id_card);
        pullOffHiddenView = root.findViewById(R.id.ll_pull_off_hidden);
        startTimeText = root.findViewById(R.id.tv_rent_start_time);
        endTimeText = root.findViewById(R.id.tv_rent_end_time);
        rentInput = root.findViewById(R.id.et_tenant_rent);
        remarkInput = root.findViewById(R.id.et_tenant_remark);
        remarkCountText = root.findViewById(R.id.tv_remark_count);
        saveButton = root.findViewById(R.id.btn_tenant_save);
    }

    public void setViewModel(CommunityTenantAddViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Nothing to bind, because the views are only looked up in the constructor.
     */
    @Override
    protected void bindViews() {
    }
}

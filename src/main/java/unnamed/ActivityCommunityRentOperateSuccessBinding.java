/*
 * Looks up the success screen's two views once, in the constructor, and keeps them as final fields
 * for the screen to set text and click handling on.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tuya.smart.community.renthouse.view.R;

/** Binding of activity_community_rent_operate_success: the call-the-property text and the finish button. */
public class ActivityCommunityRentOperateSuccessBinding extends LayoutBinding {
    public final TextView contactAdminText;
    public final Button finishButton;

    public ActivityCommunityRentOperateSuccessBinding(View root) {
        super(root);
        contactAdminText = root.findViewById(R.id.tv_contact_admin);
        finishButton = root.findViewById(R.id.btn_finish);
    }

    /**
     * Empty because both views are already found in the constructor, so this hook has nothing to
     * add.
     */
    @Override
    protected void bindViews() {
    }
}

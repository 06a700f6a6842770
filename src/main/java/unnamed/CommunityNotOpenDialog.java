/*
 * Shows a two-button dialog that tells the user the community feature is not open, with an empty
 * title and a message taken from the string resources.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.service.view.R;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class CommunityNotOpenDialog {
    public void show(Context context){
        FamilyDialogUtils.showConfirmAndCancelDialog(context,
                "",
                context.getString(R.string.ty_community_not_open_tip),
                new FamilyDialogUtils.ConfirmListener() {
                    // The confirm handler is empty, so pressing confirm runs no code of its own.
                    @Override
                    public void onConfirmClick() {
                    }
                }
                );
    }
}

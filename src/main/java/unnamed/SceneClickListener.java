/*
 * Click handler for one community QR-code scene entry. It first reports every click to the view
 * tracker. It shows a confirm dialog only when the scene bean is open and its scene list is not
 * null. The dialog title is the scene name plus an entrance or permission suffix, chosen by the
 * scene type, and the body lists the scenes. The adapter supplies the context for resources and
 * the dialog, and a SceneDialogListener built around this listener receives the dialog's
 * callbacks.
 */
package unnamed;

import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.qrcode.view.bean.CommunityQRCodeSceneBean;
import com.tuya.smart.community.qrcode.view.bean.CommunityQRCodeSceneType;
import com.tuya.smart.community.qrcode.view.R;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

class SceneClickListener implements View.OnClickListener {
    /**
     * Scene whose open flag, scene list, name and type decide whether a dialog appears and what it
     * says.
     */
    final CommunityQRCodeSceneBean bean;
    /**
     * Source of the context used for string resources and as the dialog's host.
     */
    final CommunityQrAdapter adapter;

    SceneClickListener(CommunityQrAdapter communityQrAdapter, CommunityQRCodeSceneBean communityQRCodeSceneBean) {
        this.adapter = communityQrAdapter;
        this.bean = communityQRCodeSceneBean;
    }

    @Override
    public void onClick(View view) {
        // Runs before the open check, so closed scenes and null scene lists are still recorded as
        // clicks.
        ViewTrackerAgent.onClick(view);
        if (this.bean.isOpen() && this.bean.getScenes() != null) {
            StringBuilder sb = new StringBuilder();
            // Each scene is followed by ";\n". For scenes A and B the builder holds "A;\nB;\n"
            // (length 8), and the substring below keeps the first 7 characters, giving "A;\nB;"
            // with no trailing newline.
            for (int i = 0; i < this.bean.getScenes().size(); i++) {
                sb.append(this.bean.getScenes().get(i));
                sb.append(";\n");
            }
            // The title suffix is the entrance string only when the type equals the DOOR ordinal,
            // and the permission string for any other type. An empty scene list leaves the builder
            // at length 0, so the body becomes "" rather than calling substring with -1. The
            // confirm button reads "got it" and the cancel text is empty.
            FamilyDialogUtils.showConfirmAndCancelDialog(this.adapter.context, this.bean.getName() + (this.bean.getType() == CommunityQRCodeSceneType.DOOR.ordinal() ? this.adapter.context.getResources().getString(R.string.ty_community_qrcode_entrance) : this.adapter.context.getResources().getString(R.string.ty_community_qrcode_permission)), sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "", this.adapter.context.getResources().getString(R.string.got_it), "", new SceneDialogListener(this));
        }
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
    }
}

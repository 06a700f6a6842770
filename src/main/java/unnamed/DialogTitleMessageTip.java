/*
 * Makes a dialog header from the same message-tip layout as DialogMessageTip, fills the title and
 * message views, and makes the title view visible.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.tuya.smart.community.family.house.certification.R;

/**
 * A dialog header showing a title over a message.
 */
public class DialogTitleMessageTip extends DialogHeaderProvider {

    public DialogTitleMessageTip(Context context, String title, String message, boolean alignLeft) {
        super(context, R.layout.family_community_dialog_message_tip);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(android.view.View.VISIBLE);
        TextView messageView = contentView.findViewById(R.id.tv_message);
        messageView.setText(message);
    }
}

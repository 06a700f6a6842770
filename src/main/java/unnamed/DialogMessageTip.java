/*
 * Makes a dialog header from the message-tip layout and puts the given text in its message view.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.tuya.smart.community.family.house.certification.R;

/**
 * A dialog header showing a message.
 */
public class DialogMessageTip extends DialogHeaderProvider {

    public DialogMessageTip(Context context, String message, boolean alignLeft) {
        super(context, R.layout.family_community_dialog_message_tip);
        TextView messageView = contentView.findViewById(R.id.tv_message);
        messageView.setText(message);
    }
}

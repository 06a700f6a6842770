package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog header of one line of text.
 */
public class DialogMessageTip implements DialogHeaderProvider {
    private final Context context;
    private final String message;
    private final boolean bold;

    public DialogMessageTip(Context context, String message, boolean bold) {
        this.context = context;
        this.message = message;
        this.bold = bold;
    }

    @Override
    public View create() {
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setPadding(32, 32, 32, 16);
        text.getPaint().setFakeBoldText(bold);
        return text;
    }
}

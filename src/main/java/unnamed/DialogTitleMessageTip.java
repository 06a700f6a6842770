package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog header of a title over a message.
 */
public class DialogTitleMessageTip implements DialogHeaderProvider {
    private final Context context;
    private final String title;
    private final String message;
    private final boolean bold;

    public DialogTitleMessageTip(Context context, String title, String message, boolean bold) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.bold = bold;
    }

    @Override
    public View create() {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.addView(new DialogMessageTip(context, title, true).create());
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setPadding(32, 0, 32, 16);
        text.getPaint().setFakeBoldText(bold);
        header.addView(text);
        return header;
    }
}

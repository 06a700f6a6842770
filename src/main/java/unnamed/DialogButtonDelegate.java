package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/**
 * A dialog footer of one button: a tap tells the listener's onConfirm, and closes the dialog when
 * it returns true.
 */
public class DialogButtonDelegate implements DialogFooterProvider {
    private final Context context;
    private final String text;
    private final BooleanConfirmAndCancelListener listener;
    private ContentProvider contentProvider;

    public DialogButtonDelegate(Context context, String text, BooleanConfirmAndCancelListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    @Override
    public View create(final CustomDialog dialog) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setPadding(32, 32, 32, 32);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || listener.onConfirm(contentProvider)) {
                    dialog.dismiss();
                }
            }
        });
        return button;
    }

    @Override
    public void bind(ContentProvider contentProvider) {
        this.contentProvider = contentProvider;
    }
}

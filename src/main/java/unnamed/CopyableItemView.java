package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A detail row: its title (the first text in its layout) and a value (the last) that a long press copies. */
public class CopyableItemView extends LinearLayout {
    public CopyableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView subtitle() {
        return (TextView) getChildAt(getChildCount() - 1);
    }

    public void setSubtitle(String text) {
        subtitle().setText(text);
    }

    public void registerCopyAction() {
        setOnLongClickListener(v -> {
            ClipboardUtils.copyToClipboard(getContext(), subtitle().getText().toString());
            return true;
        });
    }
}

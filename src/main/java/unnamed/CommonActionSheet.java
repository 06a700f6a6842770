/*
 * Adapts a platform AlertDialog to the widget kit's action sheet interface. Builder wraps an
 * AlertDialog.Builder: setTitle and setItems configure it, and build() or show() creates the
 * dialog and wraps it in a sheet.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet;

import java.util.List;

/** The widget kit's action sheet: its actions as a list dialog; choosing one tells the listener. */
public class CommonActionSheet implements ITYCommonActionSheet {
    private final AlertDialog dialog;

    private CommonActionSheet(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        /**
         * Holds the sheet made by the latest build() call. The tap lambda reads it only when the
         * user taps, so the listener gets the sheet that was built, even though setItems runs
         * before build().
         */
        private CommonActionSheet built;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setItems(List<? extends CharSequence> items, ITYCommonActionSheet.OnSelectListener listener) {
            // Copied to an array here, so later changes to the list don't reach the dialog.
            // Tapping the second of ["Camera", "Album"] passes 1 and "Album".
            CharSequence[] texts = items.toArray(new CharSequence[0]);
            builder.setItems(texts, (dialog, which) -> listener.onSelect(built, which, texts[which]));
            return this;
        }

        /**
         * Builds a new sheet on each call and shows it.
         */
        public CommonActionSheet show() {
            build().show();
            return built;
        }

        public CommonActionSheet build() {
            built = new CommonActionSheet(builder.create());
            return built;
        }
    }
}

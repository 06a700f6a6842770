/*
 * A holder with a private constructor. Only its Builder is used.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet;

import java.util.List;

/** The widget kit's action sheet ({@link CommonActionSheet}) under the name the intercom's lists use. */
public final class ActionSheetDialog {
    private ActionSheetDialog() {
    }

    public static class Builder extends CommonActionSheet.Builder {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Returning Builder keeps chained calls on this subclass. setOptions is only another name
         * for setItems.
         */
        @Override
        public Builder setItems(List<? extends CharSequence> items, ITYCommonActionSheet.OnSelectListener listener) {
            super.setItems(items, listener);
            return this;
        }

        public Builder setOptions(List<? extends CharSequence> options, ITYCommonActionSheet.OnSelectListener listener) {
            return setItems(options, listener);
        }
    }
}

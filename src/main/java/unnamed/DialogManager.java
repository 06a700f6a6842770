/*
 * Stacks a header, an optional divider and a radio group body in a vertical layout, then shows it
 * as a dialog over an activity. The builder collects the parts and the cancel flags. build() hands
 * the builder itself to the manager, which reads it only when show() runs. Each show therefore
 * makes a new Dialog from whatever values the builder holds at that moment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A dialog put together from a header and a body.
 */
public class DialogManager {
    private final Builder builder;

    private DialogManager(Builder builder) {
        this.builder = builder;
    }

    /** Shows the dialog over the activity. */
    public Dialog show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // Android requires the title feature to be dropped before setContentView, or it rejects
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (builder.header != null) {
            // This adds the header's one inflated view, so that header must not already sit in
            // another dialog that is showing; a view can have only one parent.
            layout.addView(builder.header.getView());
        }
        if (builder.showDivider) {
            View divider = new View(activity);
            // ARGB colour: alpha 0x1F (31 of 255, about 12%) over black, drawn 1 px tall across
            // the full width.
            divider.setBackgroundColor(0x1F000000);
            layout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (builder.content != null) {
            layout.addView(builder.content.getView());
        }
        dialog.setContentView(layout);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    public static class Builder {
        private DialogHeaderProvider header;
        private RadioGroupContent content;
        /**
         * All three flags default to true, so a dialog built with no setters shows the divider and
         * closes on back or on a touch outside.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean showDivider = true;

        public static Builder create() {
            return new Builder();
        }

        public Builder setHeader(DialogHeaderProvider header) {
            this.header = header;
            return this;
        }

        public Builder setContent(RadioGroupContent content) {
            this.content = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public DialogManager build() {
            return new DialogManager(this);
        }
    }
}

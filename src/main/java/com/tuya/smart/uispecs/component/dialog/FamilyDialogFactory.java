/*
 * Hands out builders that gather a header, a footer and a cancelable flag into a DialogConfig.
 * create turns that config into a new FamilyDialog each time it is called. Through the shared
 * INSTANCE, each builder call starts a fresh config.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;

/** Hands out the builders of header and footer dialogs. */
public final class FamilyDialogFactory {
    public static final FamilyDialogFactory INSTANCE = new FamilyDialogFactory();

    private FamilyDialogFactory() {
    }

    public Builder builder() {
        return new Builder();
    }

    /** A dialog's header, footer and cancelable flag, as the builder set them. */
    public static final class DialogConfig {
        private CustomViewContent header;
        private DialogFooter footer;
        private boolean cancelable = true;

        /**
         * Every call makes a new dialog from the same header and footer views, and the footer is
         * attached to the newest one.
         */
        public FamilyDialog create(Context context) {
            return new FamilyDialog(context, header, footer, cancelable);
        }
    }

    public static final class Builder {
        private final DialogConfig config = new DialogConfig();

        public Builder setHeader(CustomViewContent header) {
            config.header = header;
            return this;
        }

        public Builder setFooter(DialogFooter footer) {
            config.footer = footer;
            return this;
        }

        /**
         * The Boolean is unboxed into the config's field, so passing null throws a
         * NullPointerException.
         */
        public Builder setCancelable(Boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public DialogConfig build() {
            return config;
        }
    }
}

/*
 * Declares a dialog subclass whose nested GuideItem carries a title and a subtitle through a
 * Parcel, so the item can be passed in a Bundle or an Intent.
 */
package com.tuya.smart.scene.ui.widget.guidewindow;

import android.app.Dialog;
import android.os.Parcel;
import android.os.Parcelable;

public class GuideLayerDialog extends Dialog {

    protected GuideLayerDialog() {
        super(null);
    }

    public static class GuideItem implements Parcelable {

        private String title;
        private String subtitle;

        public static final Creator<GuideItem> CREATOR = new Creator<GuideItem>() {
            @Override
            public GuideItem createFromParcel(Parcel in) {
                return new GuideItem(in);
            }

            @Override
            public GuideItem[] newArray(int size) {
                return new GuideItem[size];
            }
        };

        /**
         * Returns 0 because the parcel holds only two strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor. Swapping one
            // side would put the title into subtitle and the subtitle into title.
            dest.writeString(title);
            dest.writeString(subtitle);
        }

        protected GuideItem(Parcel in) {
            title = in.readString();
            subtitle = in.readString();
        }
    }
}

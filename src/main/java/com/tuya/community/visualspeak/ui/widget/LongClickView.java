package com.tuya.community.visualspeak.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A button that acts on a long press (opening the door): told when the press starts and when it is done. */
public class LongClickView extends LinearLayout {

    public interface MyClickListener {
        default void onLongClickFinished(boolean is) {
            onLongPressFinished(is);
        }

        default void onLongPress() {
        }

        /** The door call screen's name for the press done. */
        default void onLongPressFinished(boolean finished) {
        }

        /** A press let go before its time (this view acts on completed presses only). */
        default void onLongPressCancelled() {
        }
    }

    private MyClickListener listener;

    public LongClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongPress();
                listener.onLongClickFinished(true);
            }
            return true;
        });
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }
}

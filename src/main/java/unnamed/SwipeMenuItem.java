package unnamed;

import android.content.Context;

/** One item of a row's swipe menu, under the name the alarm records and the house lists make it by. */
public class SwipeMenuItem extends com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem {

    public SwipeMenuItem(Context context) {
        super(context);
    }
}

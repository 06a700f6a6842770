/*
 * Throttles swipe-list item clicks: one within 1000 ms of the last accepted click goes to
 * onRapidClick, which is empty by default.
 */
package unnamed;

import android.view.View;

import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeItemClickListener;

public abstract class SafeClickListener implements SwipeItemClickListener {

    private long lastClickTime = 0L;

    @Override
    public void onItemClick(View view, int position) {
        if (System.currentTimeMillis() - lastClickTime < 1000) { //twice click in 1 second
            onRapidClick(view, position);
        } else {
            onSafeItemClick(view, position);
            // Only accepted clicks restart the window: after a click accepted at 0 ms, one at 900
            // ms is rapid and one at 1100 ms is accepted.
            lastClickTime = System.currentTimeMillis();
        }
    }

    protected abstract void onSafeItemClick(View view, int position);

    protected void onRapidClick(View view, int position) {

    }
}

/*
 * Swaps a list row's background as its touch state changes. The drawable restored at rest is
 * loaded with the context given at construction. States other than drag and idle, such as swipe,
 * leave the background as it is.
 */
package unnamed;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.family.R;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemStateChangedListener;

public class DragStateListener implements OnItemStateChangedListener {

    /**
     * Used only to resolve the drawable restored when the row goes idle.
     */
    private Context context;

    public DragStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // 拖拽时设置特殊背景
            viewHolder.itemView.setBackgroundResource(R.drawable.family_bg_drag);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // 在手松开的时候还原背景
            ViewCompat.setBackground(viewHolder.itemView, ColorUtils.getDrawable(context, R.drawable.family_selector_white));
        }

    }

}

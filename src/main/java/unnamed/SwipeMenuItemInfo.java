package unnamed;

import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuClickEvent;

/**
 * A tapped swipe menu item: the position of its row in the list.
 */
public class SwipeMenuItemInfo implements SwipeMenuClickEvent {
    private final int position;
    private final Runnable closer;

    public SwipeMenuItemInfo(int position) {
        this(position, null);
    }

    /** The item of a row whose menu the closer slides shut. */
    public SwipeMenuItemInfo(int position, Runnable closer) {
        this.position = position;
        this.closer = closer;
    }

    /** Slides the row back over its menu. */
    @Override
    public void closeMenu() {
        if (closer != null) {
            closer.run();
        }
    }

    @Override
    public int getPosition() {
        return position;
    }

    /** The row's position, under the name the alarm records read it by. */
    public int getAdapterPosition() {
        return position;
    }
}

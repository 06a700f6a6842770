package unnamed;

/**
 * The row whose swipe menu item was tapped: its position among the adapter's rows, and a way to close its menu.
 */
public class SwipeMenuBridge {
    private final int position;
    private final Runnable closer;

    public SwipeMenuBridge(int position, Runnable closer) {
        this.position = position;
        this.closer = closer;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        closer.run();
    }
}

package unnamed;

/**
 * A tapped swipe menu item: the position of its row in the list.
 */
public class SwipeMenuItemInfo {
    private final int position;

    public SwipeMenuItemInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

package unnamed;

/**
 * What a face screen's presenter listens to while the screen is open; onDestroy lets it go.
 */
public class ChangeListenerHolder {
    public void onDestroy() {
    }
}

package unnamed;

/**
 * A dialog body of a fixed height: the dialog does not limit it to two thirds of the screen.
 */
public interface FixedContentProvider extends DialogContentProvider {
}

package unnamed;

/**
 * A body whose dialog may grow past two thirds of the screen.
 */
public interface FixedContentProvider extends ContentProvider {
}

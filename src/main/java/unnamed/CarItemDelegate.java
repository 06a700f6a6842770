package unnamed;

/**
 * The car list's row delegates whose rows may be deleted (the car list's own rows and those that extend it).
 */
public interface CarItemDelegate {
}

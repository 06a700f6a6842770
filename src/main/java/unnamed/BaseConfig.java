package unnamed;

/**
 * A configuration read from one of the app's files.
 */
public abstract class BaseConfig {
}

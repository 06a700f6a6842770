package unnamed;

/**
 * A service one module offers the others: an abstract Abs*Service names what it does, its
 * implementation is registered with {@link ServiceManager} under the abstract class's name.
 */
public abstract class BaseService {

    /** Sets up what the service holds; services that hold nothing ignore it. */
    public void onCreate() {
    }

    /** Lets go of what the service holds; services that hold nothing ignore it. */
    public void onDestroy() {
    }
}

/*
 * Keeps one lazily created process-wide instance holding an initialized flag that starts false
 * and, once markInitialized runs, has no way back to false.
 */
package unnamed;

public class SessionState {

    private boolean initialized;

    private SessionState() {
    }

    private static SessionState instance;

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void markInitialized() {
        initialized = true;
    }

}

package unnamed;

/**
 * The clouds the app can talk to.
 */
public class EnvConfig {
    public enum Env {
        ONLINE, PREVIEW, DAILY
    }
}

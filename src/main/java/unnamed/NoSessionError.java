package unnamed;

/** A login call made with no signed-in user: the cloud's code for a lost session. */
public class NoSessionError extends LoginError {
    public NoSessionError() {
        super("USER_SESSION_LOSS", "Sign in again");
    }
}

package unnamed;

/**
 * The outcome of a failed sign-in call: the cloud's error code and message, as the login
 * callbacks hand it on (the social login callback takes it as its result).
 */
public class LoginError {
    private final String code;
    private final String error;

    public LoginError(String code, String error) {
        this.code = code;
        this.error = error;
    }
}

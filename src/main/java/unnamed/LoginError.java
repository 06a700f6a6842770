package unnamed;

import com.tuya.smart.login.ui.entity.ErrorEntity;

/**
 * The outcome of a failed sign-in call: the cloud's error code and message, as the login
 * callbacks hand it on (the social login callback takes it as its result), in the login pages' error type.
 */
public class LoginError extends ErrorEntity {
    public LoginError(String code, String error) {
        super(code, error);
    }
}

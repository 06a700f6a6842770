/*
 * Hands out a new UserBindApi on every call; nothing is cached or shared.
 */
package unnamed;

import com.tuya.smart.login.skt.api.ITuyaBindApi;

/** The login module's APIs. */
public final class ApiFactory {
    private ApiFactory() {
    }

    public static ITuyaBindApi getTuyaBind() {
        return new UserBindApi();
    }
}

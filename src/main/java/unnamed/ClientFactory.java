/*
 * Builds OkHttp clients whose connect, read and write timeouts all share one millisecond value;
 * buildClient only finishes the builder that buildClientBuilder configures.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ClientFactory {

    public static OkHttpClient buildClient(Long timeout) {
        return buildClientBuilder(timeout).build();
    }

    public static OkHttpClient.Builder buildClientBuilder(Long timeout) {
        // A null, zero or negative timeout falls back to 60000 ms.
        if(timeout == null || timeout <= 0){
            timeout = 60 * 1000l;
        }
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
    }
}

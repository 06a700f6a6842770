package unnamed;

import com.tuya.smart.modify.runnable.IHomeDetailResponseInterceptor;
import com.tuya.smart.modify.runnable.INetworkInterceptor;

/**
 * Where the app's request and home-detail interceptors are kept once installed
 * (NetworkInterceptorInstaller sets them); null until then.
 */
public class NetworkInterceptorHolder {
    public static INetworkInterceptor networkInterceptor;
    public static IHomeDetailResponseInterceptor homeDetailResponseInterceptor;
}

/*
 * Fetches the secondary home list data for one home id, acting as a Runnable that starts the fetch
 * and a Supplier whose get returns the stored result. run hands an anonymous callback to
 * HomeListBusiness.getSecondaryHomeList. On success the object is cast and stored in a volatile
 * field through onDetailReceived; on failure the error is logged and three local loads run in a
 * fixed order instead: product refs, device business props, then standard product configs. The
 * success path after storing the bean and the failure path in a finally block both call the
 * inherited finish, and get returns null until a success has stored a bean.
 */
package unnamed;

import androidx.core.util.Supplier;

import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunitySecondaryListDataBean;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

public class SecondaryHomeDetailRequest extends BaseRequest implements Runnable, Supplier<TuyaCommunitySecondaryListDataBean> {

    /**
     * Written from the callback and read by get, possibly on different threads; volatile makes a
     * stored reference visible to a later get without any locking. It holds null before a success,
     * after a failure, and after a success that delivered null.
     */
    private volatile TuyaCommunitySecondaryListDataBean secondaryHomeDetail;
    /**
     * run dereferences this without a check, so the constructor has to receive a non-null source.
     */
    private HomeListBusiness homeSource;
    /**
     * Used both for the remote request and, on failure, for the local device business prop load,
     * so both refer to the same home.
     */
    private final long homeId;

    public SecondaryHomeDetailRequest(HomeListBusiness source, long homeId) {
        this.homeSource = source;
        this.homeId = homeId;
    }

    /**
     * Asks the local cache for the device business prop list of homeId; the returned list is
     * neither kept by this method nor stored in secondaryHomeDetail.
     */
    private void loadDeviceBizPropsFromLocal() {
        com.tuya.community.internal.sdk.android.house.cache.d.a().getDeviceBizPropBeanListFromLocal(homeId);
    }

    /**
     * When PluginManager has no device plugin registered, nothing is loaded and no error is
     * raised.
     */
    private void loadProductRefsFromLocal() {
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin != null) {
            iTuyaDevicePlugin.getTuyaSmartDeviceInstance().getAllProductRefListFromLocal();
        }
    }

    /**
     * Same plugin lookup as loadProductRefsFromLocal, but loads standard product configs instead;
     * it is the last of the three loads that onFailure runs.
     */
    private void loadStandardProductConfigsFromLocal() {
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin != null) {
            iTuyaDevicePlugin.getTuyaSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
    }

    /**
     * Reads the field without waiting, so a call made before the callback has run returns null.
     * The same null comes back after a failure, so null alone does not distinguish a failure from
     * a request that has not finished.
     */
    @Override
    public TuyaCommunitySecondaryListDataBean get() {
        return secondaryHomeDetail;
    }

    /**
     * Only starts the request and then returns; whether the callback fires before or after this
     * return depends on HomeListBusiness, so completion is signalled through finish and not by run
     * returning.
     */
    @Override
    public void run() {
        homeSource.getSecondaryHomeList(homeId, new TuyaGetHomeListCallback() {
            // Declared in the anonymous callback and not an override; onSuccess is its only caller
            // shown here, and the request is finished after the bean is stored.
            public void onDetailReceived(TuyaCommunitySecondaryListDataBean bean) {
                try {
                    secondaryHomeDetail = bean;
                } catch (Throwable e) {
                    try {
                        L.e("SecondaryHomeDetailInfoRequest", e.getMessage(), e);
                    } catch (Throwable e1) {
                        SecondaryHomeDetailRequest.this.finish();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark(0);
                        throw e1;
                    }
                }
                // Reached after a normal store or after a throwable that was logged successfully;
                // the rethrow path above has already called finish and never gets here.
                SecondaryHomeDetailRequest.this.finish();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
            }

            @Override
            public void onFailure(final String errCode, final String errMsg) {
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                try {
                    // String.format renders a null errCode or errMsg as "null", so a missing value
                    // does not make this log line throw.
                    L.e("SecondaryHomeDetailInfoRequest", String.format("getSecondaryHomeDetail error. errCode: %s, errMsg: %s", errCode, errMsg));
                    loadProductRefsFromLocal();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    // Second of the three loads; it is skipped if loadProductRefsFromLocal threw.
                    loadDeviceBizPropsFromLocal();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark();
                    Tracer.mark(0);
                    Tracer.mark();
                    Tracer.mark(0);
                    // Third and last load; it is skipped if either earlier load threw.
                    loadStandardProductConfigsFromLocal();
                } catch (Throwable e) {
                    // Catches any Throwable, Errors included, so a throwable from the format call,
                    // the first log call or the loads does not propagate unless this log call also
                    // throws.
                    L.e("SecondaryHomeDetailInfoRequest", e.getMessage(), e);
                } finally {
                    // The finally block runs finish on every exit from the try: when the loads
                    // complete, when one of them throws, and when the catch's own log call throws.
                    SecondaryHomeDetailRequest.this.finish();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                onDetailReceived((TuyaCommunitySecondaryListDataBean) obj);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark(0);
                Tracer.mark(0);
            }
        });
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
    }

}

/*
 * Supplies the data for a device network check: a fixed list of three placeholder items, a lookup
 * of signal extremes, and a live lookup that turns device info plus a Wi-Fi signal reading into
 * result items. In requestDevNetworkInfo, the device-info request emits a DevInfoBean, flatMap
 * hands it to a Wi-Fi signal request, and the built item list reaches the callback on the main
 * thread. The latest subscription is kept in a shared field so that onDestroy can cancel it. Each
 * result or error path disposes its own subscription and clears the field only if the field still
 * points to it. requestRssiExtremity reports to its callback directly from the network listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.netdiagnosis.R;
import com.tuya.netdiagnosis.panel.detect.contract.IDetectModel;
import com.tuya.netdiagnosis.panel.detect.contract.IDevNetworkInfoCallback;
import com.tuya.netdiagnosis.panel.detect.contract.IRssiExtremityCallback;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.businessinject.BusinessServiceHolder;
import com.tuya.smart.panel.usecase.panelmore.bean.DevInfoBean;
import com.tuya.smart.panel.usecase.panelmore.bean.RssiExtremityBean;
import com.tuya.smart.sdk.api.WifiSignalListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NetDiagnosisModel extends BaseModel implements IDetectModel {

    /**
     * Holds the subscription of the most recent requestDevNetworkInfo call. It is null before any
     * call, after that call has finished, and after onDestroy.
     */
    private Disposable disposable;
    /**
     * Every item title is read from string resources through this context, so it must be able to
     * resolve these strings.
     */
    private Context context;

    public NetDiagnosisModel(Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint({"CheckResult", "TuyaCheckDestroy"})
    @Override
    public void requestRssiExtremity(final String devId, final IRssiExtremityCallback callback) {
        // A new API object is made for each call. The request passes the fixed value 1 together
        // with the device id.
        final NetDiagnosisApi api = new NetDiagnosisApi();
        Observable.create(new ObservableOnSubscribe<RssiExtremityBean>() {
            @Override
            public void subscribe(final ObservableEmitter<RssiExtremityBean> emitter) throws Exception {
                // The result reaches the caller only through the callback invoked in this
                // listener, not through the emitter.
                api.getRssiExtremity(1, devId, new Business.ResultListener<RssiExtremityBean>() {
                    @Override
                    public void onSuccess(BusinessResponse businessResponse, RssiExtremityBean rssiExtremityBean, String s) {
                        if (null != callback) {
                            // A response flagged as successful but carrying a null bean is treated
                            // as a failure. When the callback is null, both outcomes are dropped
                            // without notice.
                            if (businessResponse.getSuccess() && null != rssiExtremityBean) {
                                callback.onSuccess(rssiExtremityBean);
                            } else {
                                callback.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BusinessResponse businessResponse, RssiExtremityBean rssiExtremityBean, String s) {
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public List<DetectItem> getDefaultItems() {
        // Builds a fresh list on every call, so a caller changing its copy does not affect later
        // calls.
        return getPresetItems();
    }

    @SuppressLint({"CheckResult", "TuyaCheckDestroy"})
    @Override
    public void requestDevNetworkInfo(final String devId, final IDevNetworkInfoCallback aVar) {
        Observable.create(new ObservableOnSubscribe<DevInfoBean>() {
            @Override
            public void subscribe(final ObservableEmitter<DevInfoBean> emitter) throws Exception {
                NetDiagnosisApi api = new NetDiagnosisApi();
                api.getDevInfo(devId, new Business.ResultListener<DevInfoBean>() {
                    @Override
                    public void onSuccess(BusinessResponse businessResponse, DevInfoBean devInfoBean, String s) {
                        // The isDisposed check stops a value from being emitted after onDestroy or
                        // a finished result has disposed the chain. This source emits at most one
                        // value and never calls onComplete.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(devInfoBean);
                        }
                    }

                    @Override
                    public void onFailure(BusinessResponse businessResponse, DevInfoBean devInfoBean, String s) {
                        if (!emitter.isDisposed()) {
                            // The error carries no message, so nothing from the response reaches
                            // the caller; the observer's onError turns it into onFailure.
                            emitter.onError(new Throwable());
                        }
                    }
                });
            }
        }).flatMap(new Function<DevInfoBean, ObservableSource<List<DetectItem>>>() {

            // Wrapping the signal request in a Single means the listener can end it only once,
            // with either success or error. It is converted to an Observable to fit flatMap and
            // subscribed on the io scheduler.
            private ObservableSource<List<DetectItem>> buildSignalSource(final DevInfoBean bean) {
                return Single.create(new SingleOnSubscribe<List<DetectItem>>() {
                    @Override
                    public void subscribe(final SingleEmitter<List<DetectItem>> emitter) throws Exception {
                        // The device is looked up by the same devId that was used for the
                        // device-info request.
                        BusinessServiceHolder.getInstance().getDeviceProvider().getTuyaDevice(devId)
                                .requestWifiSignal(new WifiSignalListener() {
                                    @Override
                                    public void onSignalValueFind(String s) {
                                        // The result items reuse the ids "1" to "3" from
                                        // getPresetItems, and each one is marked finished.
                                        List<DetectItem> items = new ArrayList<>();
                                        DetectItem item;
                                        item = new DetectItem();
                                        item.setId("1");
                                        item.setIconRes(0);
                                        item.setStatusIconRes(0);
                                        item.setDesc(null);
                                        item.setTitle(context.getString(R.string.wifi_signal_strength));
                                        item.setValue(s);
                                        item.setFinished(true);
                                        items.add(item);
                                        String deviceIp = "Dev signal:" + s;

                                        item = new DetectItem();
                                        item.setId("2");
                                        item.setIconRes(0);
                                        item.setStatusIconRes(0);
                                        item.setDesc(null);
                                        item.setTitle(context.getString(R.string.ty_ip_addr));
                                        // The LAN IP is preferred. If getLanIp returns null or an
                                        // empty string, the value from getIp is shown instead.
                                        item.setValue(TextUtils.isEmpty(bean.getLanIp()) ? bean.getIp() : bean.getLanIp());
                                        item.setFinished(true);
                                        items.add(item);
                                        deviceIp = "Dev Ip addr:" + bean.getIp();

                                        // The MAC item is added only when the MAC is non-empty.
                                        // The list therefore holds two items without a MAC and
                                        // three with one.
                                        if (!TextUtils.isEmpty((String) bean.getMac())) {
                                            item = new DetectItem();
                                            item.setId("3");
                                            item.setIconRes(0);
                                            item.setStatusIconRes(0);
                                            item.setDesc(null);
                                            item.setTitle(context.getString(R.string.ty_mac_addr));
                                            item.setValue((String) bean.getMac());
                                            item.setFinished(true);
                                            items.add(item);
                                            deviceIp = "Dev Mac addr:" + bean.getIp();
                                        }

                                        // Delivers the whole list in one emission, which flatMap
                                        // passes on as the observer's single onNext.
                                        emitter.onSuccess(items);
                                    }

                                    @Override
                                    public void onError(String s, String s1) {
                                        // Only the second error string becomes the Throwable
                                        // message; the first is not passed on.
                                        emitter.onError(new Throwable(s1));
                                    }
                                });
                    }
                }).toObservable().subscribeOn(Schedulers.io());
            }

            @Override
            public ObservableSource<List<DetectItem>> apply(DevInfoBean devInfoBean) throws Exception {
                // Maps each DevInfoBean to exactly one signal request.
                return buildSignalSource(devInfoBean);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DetectItem>>() {
            private Disposable ownDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                // The field is shared by every call, so a second call overwrites it before the
                // first one finishes; each call also keeps its own subscription.
                ownDisposable = d;
                disposable = d;
            }

            @Override
            public void onNext(List<DetectItem> items) {

                // This is the only place results arrive. Because the upstream never completes, the
                // chain ends when handleResult disposes it.
                handleResult(items);
            }

            @Override
            public void onError(Throwable e) {
                // Disposing stops any further upstream work for this call; the check skips
                // disposing twice.
                if (ownDisposable != null && !ownDisposable.isDisposed()) {
                    ownDisposable.dispose();
                }
                // Clears the shared field only when no newer call has replaced it. Otherwise an
                // older call that finishes would drop the handle of a newer call that onDestroy
                // still needs.
                if (disposable == ownDisposable) {
                    disposable = null;
                }

                if (null != aVar) {
                    aVar.onFailure();
                }
            }

            // Left empty because the device-info source never signals completion, so this is not
            // reached.
            @Override
            public void onComplete() {
            }

            private void handleResult(final List<DetectItem> items) {
                // The subscription is released before the callback runs, so a later onDestroy
                // finds nothing left to cancel for this call.
                if (ownDisposable != null && !ownDisposable.isDisposed()) {
                    ownDisposable.dispose();
                }
                if (disposable == ownDisposable) {
                    disposable = null;
                }
                if (null != aVar) {
                    aVar.onSuccess(items);
                }
            }
        });
    }


    /**
     * Builds three placeholder items with ids "1" to "3", titled from the pre_1 to pre_3 strings.
     * Unlike the result items, they have no value set and are not marked finished.
     */
    public List<DetectItem> getPresetItems() {
        List<DetectItem> items = new ArrayList<>();
        DetectItem item;

        item = new DetectItem();
        item.setId("1");
        item.setIconRes(0);
        item.setStatusIconRes(0);
        item.setDesc(null);
        item.setTitle(context.getString(R.string.ty_device_network_detect_pre_1));
        items.add(item);

        item = new DetectItem();
        item.setId("2");
        item.setIconRes(0);
        item.setStatusIconRes(0);
        item.setDesc(null);
        item.setTitle(context.getString(R.string.ty_device_network_detect_pre_2));
        items.add(item);

        item = new DetectItem();
        item.setId("3");
        item.setIconRes(0);
        item.setStatusIconRes(0);
        item.setDesc(null);
        item.setTitle(context.getString(R.string.ty_device_network_detect_pre_3));
        items.add(item);
        return items;
    }

    @Override
    public void onDestroy() {
        // Cancels the subscription held in the field, which stops a pending requestDevNetworkInfo
        // chain before its callback is reached. The field is reset only when there was a live
        // subscription to dispose.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}

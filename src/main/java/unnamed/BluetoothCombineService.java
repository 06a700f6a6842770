/*
 * Collects device-list and device-change callbacks, panel lifecycle events, Bluetooth on/off
 * changes and foreground/background events, and fans them out over two listener lists held by this
 * service. c() starts the flow: it passes this service to the current device list manager, adds a
 * panel lifecycle listener and a Bluetooth state listener, and registers with the SDK event bus.
 * b() stops the manager and removes the same registrations in the same order. Device callbacks (p,
 * a, o) go to the device update listeners, while panel, Bluetooth, foreground and list-update
 * events go to the lifecycle listeners. Both lists are CopyOnWriteArrayLists, so f, h, e and d may
 * change them while a dispatch loop is running.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.smart.android.ble.api.BluetoothStateChangedListener;
import com.tuya.smart.android.device.event.ForeGroundStatusModel;
import com.tuya.smart.bluet.api.IDeviceDataSource;
import com.tuya.smart.bluet.api.IDeviceListChangeCallback;
import com.tuya.smart.bluet.api.IDeviceListManager;
import com.tuya.smart.bluet.api.ITuyaBlueCombineService;
import com.tuya.smart.bluet.api.TuyaCombineDeviceUpdateListener;
import com.tuya.smart.bluet.api.TuyaCombineLifeCycleListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelapi.AbsPanelLifecycleService;
import com.tuya.smart.panelapi.PanelLifecycleListener;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as the combine service and also as an IDeviceListChangeCallback. c() and g() pass this
 * same instance to the device list manager through a(this).
 */
public class BluetoothCombineService implements ITuyaBlueCombineService, IDeviceListChangeCallback {
    /**
     * Stays null until g() is first called. c() and b() skip the manager while it is null. g()
     * stops the previous manager before replacing it.
     */
    private IDeviceListManager deviceListManager;

    /**
     * There is one instance per service, so registerListeners and unregisterListeners pass the
     * very same object to the BLE operator, directly or through bluetoothStateListenerOf.
     */
    private final BluetoothStateChangedListener bluetoothStateListener =
            new BluetoothStateChangedListener() {
                @Override
                public void onBluetoothStateChanged(boolean enabled) {
                    // The list is read through the accessor when the callback runs, not captured
                    // when this object is built. Fields initialise in textual order, and
                    // lifeCycleListeners is declared further down, so it is still null while this
                    // anonymous listener is being constructed. Iterating a CopyOnWriteArrayList
                    // walks a snapshot, so a listener added or removed during this loop only takes
                    // effect from the next Bluetooth change.
                    for (TuyaCombineLifeCycleListener listener : lifeCycleListenersOf(BluetoothCombineService.this)) {
                        // Each lifecycle listener gets the raw enabled flag. Nothing here filters
                        // repeated states, so two identical notifications in a row reach every
                        // listener twice.
                        listener.j(enabled);
                    }
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                }
            };

    /**
     * Hooks this service into panel lifecycle and Bluetooth state events. It is called only from
     * c().
     */
    private void registerListeners() {
        // The panel service is looked up by interface name on every call rather than cached. If
        // the lookup returns null, the panel listener is not added for this run and no panel
        // events reach the lifecycle listeners, without any error being raised.
        AbsPanelLifecycleService service =
                (AbsPanelLifecycleService)
                        com.tuya.smart.api.MicroContext.findServiceByInterface(AbsPanelLifecycleService.class.getName());
        if (null != service) service.addPanelLifecycleListener(panelLifecycleListener);
        // Bluetooth registration always runs on the main thread. It runs directly when the caller
        // is already on the main looper; otherwise it is posted as a task to a Handler bound to
        // the main looper. In the posted case the listener is not yet registered when
        // registerListeners and c() return, so a Bluetooth change in that gap is not delivered to
        // this service.
        if ((Looper.getMainLooper() == Looper.myLooper()))
            TuyaHomeSdk.getBleOperator().registerBluetoothStateListener(bluetoothStateListener);
        else
            new Handler(Looper.getMainLooper())
                    .post(
                            () -> {
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.mark(0);
                                // Inside a lambda, this is the enclosing BluetoothCombineService,
                                // not the Runnable. The accessor therefore returns the same field
                                // object that the direct branch registers.
                                TuyaHomeSdk.getBleOperator()
                                        .registerBluetoothStateListener(bluetoothStateListenerOf(this));
                            });
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
    }

    /**
     * Undoes registerListeners and is called only from b(). It passes the same panel listener and
     * Bluetooth listener objects that were registered, so identity-based removal finds them.
     */
    private void unregisterListeners() {
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        // The panel service is looked up afresh, as in registerListeners. When the lookup returns
        // null here, the panel listener is not removed, and the method goes on to the Bluetooth
        // step.
        AbsPanelLifecycleService service =
                (AbsPanelLifecycleService)
                        com.tuya.smart.api.MicroContext.findServiceByInterface(AbsPanelLifecycleService.class.getName());
        if (null != service) service.removePanelLifecycleListener(panelLifecycleListener);
        // Uses the same thread choice as registerListeners. Tasks posted to the main looper run in
        // the order they were posted. So a deferred registration from c() followed by a deferred
        // unregistration from b(), both called off the main thread, runs as register and then
        // unregister.
        if ((Looper.getMainLooper() == Looper.myLooper()))
            TuyaHomeSdk.getBleOperator().unregisterBluetoothStateListener(bluetoothStateListener);
        else
            new Handler(Looper.getMainLooper())
                    .post(
                            () -> {
                                // Follows the same identity rule as the registering lambda. this
                                // is the service, so bluetoothStateListenerOf hands back exactly
                                // the object that was registered.
                                TuyaHomeSdk.getBleOperator()
                                        .unregisterBluetoothStateListener(bluetoothStateListenerOf(this));
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.mark(0);
                                Trace.step();
                                Trace.step();
                            });
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
    }

    /**
     * Maps the panel callbacks a, b, c and d to the lifecycle listener calls g, f, e and h
     * respectively, passing only the device id. None of the four uses the time argument. Like the
     * Bluetooth listener, it reads the lifecycle list through the accessor when called, because
     * the list field is initialised after this one.
     */
    private final PanelLifecycleListener panelLifecycleListener =
            new PanelLifecycleListener() {
                @Override
                public void a(String devId, long time) {
                    // TextUtils.isEmpty is true for both null and "", so an event without a device
                    // id reaches no listener. A non-empty id is forwarded unchanged, with no check
                    // that it names a known device.
                    if (!(TextUtils.isEmpty(devId)))
                        for (TuyaCombineLifeCycleListener listener : lifeCycleListenersOf(BluetoothCombineService.this))
                            listener.g(devId);
                }

                @Override
                public void b(String devId, long time) {
                    // Uses the same guard as a. For example, b(null, t) and b("", t) both return
                    // without calling f on any listener.
                    if (!(TextUtils.isEmpty(devId)))
                        for (TuyaCombineLifeCycleListener listener : lifeCycleListenersOf(BluetoothCombineService.this))
                            listener.f(devId);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                }

                @Override
                public void c(String devId, long time) {
                    // Drops empty ids in the same way, then forwards the id to e on every
                    // lifecycle listener, in list order.
                    if (!(TextUtils.isEmpty(devId)))
                        for (TuyaCombineLifeCycleListener listener : lifeCycleListenersOf(BluetoothCombineService.this))
                            listener.e(devId);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                }

                @Override
                public void d(String devId, long time) {
                    // Drops empty ids in the same way, then forwards the id to h. A listener added
                    // during this loop is not called until the next panel event.
                    if (!(TextUtils.isEmpty(devId)))
                        for (TuyaCombineLifeCycleListener listener : lifeCycleListenersOf(BluetoothCombineService.this))
                            listener.h(devId);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.mark(0);
                    Trace.step();
                    Trace.step();
                    Trace.mark(0);
                }
            };

    /**
     * These device-side listeners receive list refreshes from p, per-device updates from a and
     * removals from o. Every add or remove copies the backing array. In return, dispatch loops
     * need no lock and never throw ConcurrentModificationException while another thread registers
     * or removes a listener.
     */
    private final CopyOnWriteArrayList<TuyaCombineDeviceUpdateListener> deviceUpdateListeners =
            new CopyOnWriteArrayList<>();
    /**
     * These lifecycle listeners are fed by the panel listener, the Bluetooth listener, onEvent and
     * p. The field is final and created during construction, so it is non-null once the
     * constructor has finished.
     */
    private final CopyOnWriteArrayList<TuyaCombineLifeCycleListener> lifeCycleListeners =
            new CopyOnWriteArrayList<>();

    // Accessors used by the nested listeners and posted tasks.
    static CopyOnWriteArrayList<TuyaCombineLifeCycleListener> lifeCycleListenersOf(BluetoothCombineService service) {
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        // Returns the live list itself, not a copy. The callers only iterate it; a caller that
        // added to or removed from the result would change the service's actual registrations.
        CopyOnWriteArrayList<TuyaCombineLifeCycleListener> listeners = service.lifeCycleListeners;
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        return listeners;
    }

    /**
     * Gives the lambdas in registerListeners and unregisterListeners the single
     * bluetoothStateListener object. As a result, the reference registered and the reference
     * unregistered are always the same one.
     */
    static BluetoothStateChangedListener bluetoothStateListenerOf(BluetoothCombineService service) {
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        BluetoothStateChangedListener listener = service.bluetoothStateListener;
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        return listener;
    }

    /**
     * Handles a refresh from a device data source. It reads the device list and relation id once,
     * hands both to every device update listener, and then calls d() on every lifecycle listener.
     * All device update listeners finish before any lifecycle listener runs. A null source throws
     * NullPointerException at source.a() before any listener is called.
     */
    @Override
    public void p(IDeviceDataSource source) {
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        // The list is fetched once, so every listener receives the same List reference. A listener
        // that modifies that list changes what the listeners after it in the loop see.
        List<DeviceBean> devices = source.a();
        // The relation id is passed unchanged beside the list. This method does not validate it.
        long relationId = source.getRelationId();
        // With no registered listeners this loop does nothing. Because it walks a snapshot,
        // suppose listener A removes listener B during onDeviceListUpdated. If B was already in
        // the snapshot, B still receives this update and is skipped only from the next one.
        for (TuyaCombineDeviceUpdateListener listener : deviceUpdateListeners) listener.onDeviceListUpdated(relationId, devices);
        // d() takes no arguments, so lifecycle listeners are told only that a list refresh was
        // dispatched, not what it contained.
        for (TuyaCombineLifeCycleListener listener : lifeCycleListeners) listener.d();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
    }

    /**
     * Looks up the current DeviceBean for devId from the SDK data instance and passes it to each
     * device update listener's onDeviceUpdated. The lookup happens once, before the loop, so all
     * listeners get the same bean. Neither devId nor the bean is checked for null or emptiness, so
     * listeners receive whatever getDeviceBean returns.
     */
    @Override
    public void a(String devId) {
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        for (TuyaCombineDeviceUpdateListener listener : deviceUpdateListeners) listener.onDeviceUpdated(deviceBean);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
    }

    /**
     * Forwards only the device id to onDeviceRemoved. Unlike a(devId), it makes no DeviceBean
     * lookup, so listeners get no device details with a removal.
     */
    @Override
    public void o(String devId) {
        for (TuyaCombineDeviceUpdateListener listener : deviceUpdateListeners) listener.onDeviceRemoved(devId);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
    }

    /**
     * The start sequence is: pass this to the device list manager if one is set, add the panel and
     * Bluetooth listeners, then register with the SDK event bus. If g() has not been called yet,
     * the manager step is skipped, and g() itself calls a(this) on the manager once one is
     * supplied.
     */
    @Override
    public void c() {
        if (null != deviceListManager) deviceListManager.a(this);
        registerListeners();
        // Event-bus registration is the only route by which onEvent is reached. Nothing in this
        // class calls onEvent directly.
        TuyaSdk.getEventBus().register(this);
    }

    /**
     * The stop sequence follows the same order as c(): stop the manager, remove the panel and
     * Bluetooth listeners, then leave the event bus. The Bluetooth removal may be deferred to the
     * main thread. deviceListManager is not cleared, so a later c() reuses the same manager
     * through a(this).
     */
    @Override
    public void b() {
        if (null != deviceListManager) deviceListManager.stop();
        unregisterListeners();
        TuyaSdk.getEventBus().unregister(this);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
    }

    /**
     * Replaces the device list manager. The old manager is stopped before the field is
     * overwritten, and the new one receives this immediately through a(this), whether or not c()
     * has been called.
     */
    @Override
    public void g(IDeviceListManager manager) {
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        // For example, g(m1) then g(m2) calls m1.stop() before m2.a(this). Calling g(m1) twice
        // calls m1.stop() and then m1.a(this) again on the same object.
        if (null != deviceListManager) deviceListManager.stop();
        deviceListManager = manager;
        // A null manager is stored first and then fails here with NullPointerException. The field
        // ends up null, so c() and b() skip the manager step until g() is called again with a real
        // one.
        manager.a(this);
    }

    /**
     * Forwards the foreground flag from a ForeGroundStatusModel to each lifecycle listener's c.
     * This class never calls it directly; it depends on the event-bus registration made in c() and
     * dropped in b().
     */
    public void onEvent(ForeGroundStatusModel model) {
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        // The flag is read once before the loop, so every listener sees the same value for this
        // event. A null model throws NullPointerException here before any listener runs.
        boolean foreground = model.isForeground();
        for (TuyaCombineLifeCycleListener listener : lifeCycleListeners) listener.c(foreground);
    }

    /**
     * Adds a lifecycle listener unless an equal one is already present, with contains comparing by
     * equals. On a second call with the same listener nothing is added, so that listener still
     * gets one callback per event. The check and the add are two separate calls on the list.
     */
    @Override
    public void f(TuyaCombineLifeCycleListener listener) {
        boolean registered = lifeCycleListeners.contains(listener);
        if (!registered) lifeCycleListeners.add(listener);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
    }

    /**
     * Removes the first listener equal to the argument. Removing one that was never added leaves
     * the list unchanged. A listener removed while a dispatch loop is running may still receive
     * that one event, because the loop iterates its earlier snapshot.
     */
    @Override
    public void h(TuyaCombineLifeCycleListener listener) {
        Trace.step();
        Trace.mark(0);
        lifeCycleListeners.remove(listener);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
    }

    /**
     * Removes a device update listener; an absent listener is ignored. The same snapshot rule as h
     * applies: a p, a or o loop already in progress may still call it once.
     */
    @Override
    public void d(TuyaCombineDeviceUpdateListener listener) {
        deviceUpdateListeners.remove(listener);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
    }

    /**
     * Device-side counterpart of f. The contains check keeps equal listeners from being stored
     * twice, so the sequence e(l), e(l), d(l) leaves no copy of l registered. Without the check,
     * one copy would remain and l would keep receiving updates.
     */
    @Override
    public void e(TuyaCombineDeviceUpdateListener listener) {
        boolean registered = deviceUpdateListeners.contains(listener);
        if (!registered) deviceUpdateListeners.add(listener);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.mark(0);
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.step();
        Trace.step();
        Trace.mark(0);
        Trace.step();
        Trace.mark(0);
    }
}

/*
 * Tracks whether the device has a connected network and pushes true or false to a single listener.
 * register picks a path by API level: on 21 and later it registers a ConnectivityCallback with
 * ConnectivityManager, and below that it registers a LegacyConnectivityReceiver for
 * CONNECTIVITY_ACTION broadcasts. Both paths end in notifyStatus, which forwards to whatever
 * listener is stored at that moment, and where a status must be computed they call
 * isNetworkConnected to scan every NetworkInfo. unregister releases the system registration for
 * the same API branch and clears the listener, after which late events are dropped. No value is
 * cached or compared, so repeated reports of the same status pass through.
 */
package com.tuya.smart.plugin.tyuniphonenetworkmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import unnamed.Tracer;

/**
 * Holds one listener and at most one network callback at a time, while the legacy receiver object
 * is created once and reused across register and unregister cycles; all three fields are shared by
 * the outer methods and the two inner classes.
 */
class NetworkStatusMonitor {

    /**
     * True means connected. On API 21 and later it follows the per-network available events, and on
     * a lost network the result of a scan over all networks. On older releases it is that scan.
     */
    public interface OnStatusEventListener {
        void onStatusChanged(boolean isConnected);
    }

    /**
     * Created by register and dropped by unregister; while it is held the system holds it, so
     * unregister passes the same instance.
     */
    private ConnectivityCallback networkCallback;
    /**
     * Created lazily on the pre-21 path and kept after unregister, so the next register hands the
     * same instance to the system again.
     */
    private LegacyConnectivityReceiver receiver;
    /**
     * Replaced by every register call and cleared by unregister; notifyStatus reads it at delivery
     * time, so events go to the most recently registered listener.
     */
    private OnStatusEventListener listener;

    /**
     * Answers true as soon as any NetworkInfo reports CONNECTED and false otherwise, including
     * when the array is empty. Example: states [DISCONNECTED, CONNECTED] return true on the second
     * entry, while [DISCONNECTED] falls through to false.
     */
    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager nothing can be checked, so the method reports not
        // connected.
        if (cm == null) {
            return false;
        }
        NetworkInfo[] infos = cm.getAllNetworkInfo();
        // Only the CONNECTED state counts; CONNECTING, SUSPENDED and every other state are treated
        // as not connected.
        for (NetworkInfo networkInfo : infos) {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the given status unchanged, with no comparison to the previous report, so callers
     * alone decide what value goes out. The Tracer calls receive only the constant 0 and their
     * results are unused, so they do not alter the status.
     */
    private void notifyStatus(boolean status) {
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        // Reading the field once means the null check and the call use the same reference even if
        // unregister sets the field to null on another thread between them; with no listener the
        // event is dropped.
        OnStatusEventListener current = listener;
        if (current != null) {
            current.onStatusChanged(status);
        }
    }

    /**
     * Stores the listener before choosing a path, so a second call replaces the listener even when
     * the existing registration is kept. The context passed here is kept by the new callback and
     * used later by onLost to rescan.
     */
    void register(Context context, OnStatusEventListener listener) {
        this.listener = listener;
        // unregister tests the same API level, so on one device both calls take the same branch
        // and touch the same field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A held callback is still registered, so only the listener above is replaced.
            if (networkCallback != null) {
                return;
            }
            // Assigned before the manager lookup, so when no ConnectivityManager is available the
            // callback is kept but never handed to the system, and no events arrive on this path.
            networkCallback = new ConnectivityCallback(context);
            // No capabilities or transports are added, so the request relies on the builder's
            // defaults rather than naming Wi-Fi, cellular or another transport.
            NetworkRequest request = new NetworkRequest.Builder().build();
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // From here the system calls back once per network matching the request, so two
                // networks up at the same time produce two true reports through onAvailable.
                manager.registerNetworkCallback(request, networkCallback);
            }
        } else {
            // Reuses the receiver kept from an earlier register, since unregister does not null
            // the field.
            if (receiver == null) {
                receiver = new LegacyConnectivityReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Unlike the callback path there is no check for an existing registration; each call
            // registers the receiver with the given context.
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Undoes register for the running API level and then clears the listener. With no registration
     * held, the API 21 path does nothing except clear the listener.
     */
    void unregister(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null && networkCallback != null) {
                // Passes back the exact instance given to registerNetworkCallback, then drops it
                // so the next register builds and registers a fresh callback.
                manager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        } else {
            if (receiver != null) {
                // The receiver stays in the field for reuse; Android ties a receiver registration
                // to the Context it was made on, so this context should match the one given to
                // register.
                context.unregisterReceiver(receiver);
            }
        }
        // Cleared after the system registration is released, so any callback already in flight
        // finds null in notifyStatus and reports nothing.
        listener = null;
        // These calls follow the clear and pass only 0, so they have no bearing on registration
        // state or the listener.
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.trace();
        Tracer.traceValue(0);
        Tracer.traceValue(0);
        Tracer.trace();
    }

    /**
     * Only onAvailable and onLost reach the listener. Each matching network that comes up reports
     * true; losing one reports whether any network is still connected.
     */
    class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Held as passed to register. onLost reads it to scan the remaining networks.
         */
        Context context;

        /**
         * The object itself is what unregister later passes back to the manager, so it must not be
         * replaced while registered.
         */
        public ConnectivityCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onAvailable(Network network) {
            // Reported before the Tracer calls and without checking the network's capabilities, so
            // any network the request matches counts as connected.
            notifyStatus(true);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
        }

        /**
         * Nothing reaches the listener here, so the last reported status stands.
         */
        @Override
        public void onUnavailable() {
            // ignore
        }

        /**
         * A network about to go away reports nothing; the listener hears about it only when onLost
         * runs.
         */
        @Override
        public void onLosing(Network network, int maxMsToLive) {
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
        }

        @Override
        public void onLost(Network network) {
            // The lost Network argument is not consulted; the reported value comes from rescanning
            // every network through the held context. Example: with Wi-Fi and cellular both up,
            // losing Wi-Fi scans, finds cellular CONNECTED and reports true; losing cellular
            // afterwards reports false.
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            // Reported last in this callback: false only when no other network is still connected.
            notifyStatus(isNetworkConnected(context));
        }

        /**
         * Capability changes, such as a network gaining or losing validation, reach no listener;
         * only the Tracer calls run.
         */
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
        }

        /**
         * Link property changes, such as a new address or DNS server list, are not reported
         * either.
         */
        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
        }
    }

    /**
     * Pre-21 path: every connectivity broadcast triggers a full scan and a report, whatever the
     * broadcast itself says.
     */
    class LegacyConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent and its extras are never read; the status comes only from
            // isNetworkConnected, using the context the broadcast arrives with rather than the one
            // given to register.
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            boolean status = isNetworkConnected(context);
            // Sent on each broadcast even when the value matches the previous one, so a listener
            // that wants changes only must compare values itself.
            notifyStatus(status);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
            Tracer.traceValue(0);
            Tracer.trace();
        }
    }
}

/*
 * Swaps the message handler inside an Android Toast for a wrapper that catches anything thrown
 * while its messages are dispatched, and does so only on API 25 (Android 7.1). The static block
 * runs once, on first use of the class, and looks up two private fields by reflection: the toast's
 * mTN object and that object's mHandler. hookToast then uses those two Field objects to read the
 * existing handler from a given toast and write back a HandlerProxy that wraps it. The proxy
 * forwards each message to the wrapped handler and logs any Throwable instead of rethrowing it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook {

    /**
     * Reflected Toast field named mTN, made accessible. Every call to hookToast shares it, and it
     * stays null if the lookup failed.
     */
    private static Field toastTnField;
    /**
     * mHandler is looked up on the declared type of mTN rather than on a runtime object, so it can
     * be found before any Toast instance exists.
     */
    private static Field handlerField;

    static {
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        // Both lookups sit in one try. If the first succeeds and the second fails, toastTnField is
        // set while handlerField stays null. A failure is logged here rather than rethrown, so it
        // does not stop the class from loading.
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            // setAccessible is needed because the field is private to Toast; without it the get
            // and set calls in hookToast throw IllegalAccessException.
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Throwable t) {
            Logger.error("ToastNougat", "reflect error: " + t);
        }
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
    }

    /**
     * 在Android 7.1（API 25）上替换Toast的Handler，捕获其分发消息时抛出的异常
     */
    public static void hookToast(Toast toast) {

        // Any SDK other than exactly N_MR1 returns without touching the toast, so on those
        // versions the toast keeps its own handler.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            return;
        }
        try {
            // If the static lookup failed, a null Field makes this line throw
            // NullPointerException, and the catch below only logs it, leaving the toast unchanged.
            Object tn = toastTnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // A null handler is not wrapped; the field stays null and only a log line is written.
            if (preHandler != null) {
                // The proxy is created on the calling thread. Its implicit Handler() constructor
                // binds it to that thread's Looper and throws if the thread has none, which the
                // catch below logs. Calling hookToast twice on one toast wraps the earlier proxy
                // in a second one.
                handlerField.set(tn, new HandlerProxy(preHandler));
            } else {
                Logger.error("ToastNougat", "preHandler is null");
            }
        } catch (Throwable t) {
            // Catches Throwable, not just reflection exceptions, so no failure from the hook
            // reaches the caller.
            Logger.error("ToastNougat", "hook error: " + t);
        }
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
    }

    /**
     * Handler subclass that stands in for the toast's original handler. Messages reach it through
     * dispatchMessage, and the inherited dispatch calls the overridden handleMessage, which passes
     * them on to target.
     */
    private static class HandlerProxy extends Handler {

        /**
         * The handler that was in mHandler before the swap. Only its handleMessage is called, so
         * its own dispatchMessage and any Callback it was built with are bypassed.
         */
        private Handler target;

        public HandlerProxy(Handler target) {
            this.target = target;
        }

        /**
         * super.dispatchMessage follows Handler's usual order: a message carrying a Runnable runs
         * that Runnable; otherwise, since this proxy has no Callback, handleMessage below is
         * called. Anything thrown on either path is caught here, logged with the tag ToastNougat
         * and dropped, so it never reaches the Looper.
         */
        @Override
        public void dispatchMessage(Message msg) {
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            Filler.skip(0);
            Filler.tick();
            Filler.tick();
            Filler.skip(0);
            try {
                super.dispatchMessage(msg);
            } catch (Throwable t) {
                Logger.error("ToastNougat", "dispatchMessage error" + t);
            }
            Filler.skip(0);
            Filler.tick();
        }

        @Override
        public void handleMessage(Message msg) {
            // An exception from target skips the debug log on the next line and propagates to
            // dispatchMessage's catch.
            target.handleMessage(msg);
            // Written after each successful forward, giving one debug line per handled message.
            Logger.debug("ToastNougat", "handleMessage, transfer");
        }
    }
}

package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * What a native component of the web container works in: the screen that hosts the page (its
 * resources are the screen's).
 */
public class ComponentContext extends ContextWrapper {
    private final Activity activity;

    public ComponentContext(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    private final ComponentNavigator navigator = new ComponentNavigator(this);

    /** Runs the task on the hosting screen's main thread. */
    public void runOnUi(Runnable task) {
        activity.runOnUiThread(task);
    }

    /** Sends actions to the native components registered with this context. */
    public ComponentNavigator navigator() {
        return navigator;
    }

    /** Hears the answers to permission requests made for the hosting screen. */
    public interface PermissionListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Hears the results of screens started from the hosting screen. */
    public interface ResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Asks the system for permissions; the answer comes back through the screen's listeners. */
    public interface PermissionHost {
        void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
    }

    private final List<PermissionListener> permissionListeners = new ArrayList<>();
    private final List<ResultListener> resultListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final PermissionHost permissionHost = new PermissionHost() {
        @Override
        public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
            addPermissionListener(listener);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    };

    /** Runs the task later on the main thread. */
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /** runOnUi under the name the media picker calls. */
    public void postToUiThread(Runnable task) {
        runOnUi(task);
    }

    /** The screen that dialogs are shown over. */
    public Activity getActivityContext() {
        return activity;
    }

    /** The screen that starts other screens for a result. */
    public Activity getResultHost() {
        return activity;
    }

    public PermissionHost getPermissionRequester() {
        return permissionHost;
    }

    public void addPermissionListener(PermissionListener listener) {
        if (!permissionListeners.contains(listener)) {
            permissionListeners.add(listener);
        }
    }

    public void removePermissionListener(PermissionListener listener) {
        permissionListeners.remove(listener);
    }

    public void addResultListener(ResultListener listener) {
        if (!resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    public void removeResultListener(ResultListener listener) {
        resultListeners.remove(listener);
    }

    /** The hosting screen hands each permission answer on here. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PermissionListener listener : new ArrayList<>(permissionListeners)) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The hosting screen hands each screen result on here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultListener listener : new ArrayList<>(resultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}

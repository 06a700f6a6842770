/*
 * Watches resumed activities and shows a dialog when the device looks rooted, risky or emulated.
 * The dialog either forces the app to exit, or warns and lets the user continue with an option
 * never to be reminded again. start() acts only on its first call: it reads the OEM flag and the
 * stored no-remind flag, then registers one lifecycle callback. Root detection runs on a pool
 * thread at most once a minute and sets a flag that later resumes read, so the dialog appears on
 * the first resume after a rooted result. Once a dialog is shown, later resumes do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.reverse.R;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.HashSet;

public class RootExitReminder {
    private static volatile boolean started = false;

    public static void start(HashSet<String> skipActivities) {
        if (started) {
            return;
        }
        started = true;

        // The OEM setting overrides the resource default. When exit is forced, the stored
        // no-remind choice is ignored, so the user cannot opt out.
        boolean isRootExitApp = OemConfigUtil.getOemBoolean("is_root_exit_app", AppContextProvider.getApplication().getResources().getBoolean(R.bool.is_root_exit_app));
        boolean isNeedRemind = isRootExitApp ?
                false :
                RedDotStore.getBoolean("reverse_no_remind").booleanValue();
        // When the no-remind flag is stored and exit is not forced, start() returns without
        // registering a watcher.
        if (isNeedRemind) {
            return;
        }
        RootExitReminder reminder = new RootExitReminder();
        reminder.registerWatcher(skipActivities);
    }


    /**
     * Holds the activity class names on which checks run, as passed to start(); null means every
     * activity is checked.
     */
    private HashSet<String> allowedActivities;
    /**
     * Holds the time of the last scheduled background root check, used to space checks at least 60
     * seconds apart.
     */
    private long lastPromptTime;
    /**
     * Set once a dialog is created and never reset, so this watcher shows at most one dialog.
     */
    private boolean dialogShown = false;
    /**
     * Written by the background check and read on later resumes. Once true it is never set back,
     * because a rooted resume returns before scheduling another check.
     */
    private boolean rooted = false;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (dialogShown) {
                return;
            }
            String activityName = activity.getClass().getName();
            if (allowedActivities == null || allowedActivities.contains(activityName)) {
                // Re-read on every resume, so a changed OEM or stored setting takes effect without
                // re-registering the watcher.
                boolean isRootExitApp = OemConfigUtil.getOemBoolean("is_root_exit_app", activity.getResources().getBoolean(R.bool.is_root_exit_app));
                boolean noRemind = isRootExitApp ?
                        false :
                        RedDotStore.getBoolean("reverse_no_remind").booleanValue();
                if (noRemind) {
                    return;
                }
                // The environment and emulator checks run synchronously on each qualifying resume,
                // while the root check only reuses the last background result.
                if (rooted || EnvironmentChecker.isRiskEnvironment() || EmulatorDetector.isEmulator()) {
                    showRootDialog(activity, isRootExitApp);
                    return;
                }
                long now = System.currentTimeMillis();
                // Example: a resume 45,000 ms after the last check returns early, while one at
                // 60,000 ms or later schedules a new check.
                if (now - lastPromptTime < 60 * 1000) {
                    return;
                }
                lastPromptTime = System.currentTimeMillis();
                // root detection runs off the main thread; the result is used on the next resume
                ThreadPoolManager2.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        rooted = RootDetector.isRooted();
                    }
                });
            }
        }
    };


    private void registerWatcher(HashSet<String> skipActivities) {
        allowedActivities = skipActivities;
        AppContextProvider.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void showRootDialog(Activity activity, boolean isRootExitApp) {
        // A finishing activity gets no dialog and dialogShown stays false, so a later resume can
        // try again.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isRootExitApp) {
            showExitDialog(activity);
        } else {
            showRootTipDialog(activity);
        }
    }


    private void showRootTipDialog(final Activity activity) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.ty_rev_tips, null);
        // The check box records whether the user wants no further reminders; it is read only when
        // the user chooses to continue.
        final CheckedTextView checkBox = view.findViewById(R.id.reminder_check);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                checkBox.toggle();
            }
        });
        Dialog dialog = FamilyDialogUtils.showCustomDialog(activity, activity.getString(R.string.root_detected_title),
                activity.getString(R.string.root_detected_continue_content_android),
                activity.getString(R.string.root_detected_continue_action),
                activity.getString(R.string.root_detected_exit_action), false, view, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        // The cancel listener exits the app rather than just dismissing the
                        // dialog.
                        ActivityStack.exitApp();
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        // Only a checked box persists the choice and unregisters the callback.
                        // Otherwise the dialog closes, but dialogShown keeps this watcher silent
                        // from then on.
                        if (checkBox.isChecked()) {
                            RedDotStore.putBoolean("reverse_no_remind", true);
                            AppContextProvider.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                        }
                        return true;
                    }
                });
        // If no dialog was returned, dialogShown stays false, so a later resume can retry.
        if (dialog == null) {
            return;
        }

        // Not cancelable, so the back key cannot dismiss the dialog without a choice.
        dialog.setCancelable(false);
        // Zeroes the bottom margin of the tip text view when the dialog layout contains one.
        View tvTip = dialog.findViewById(R.id.tv_tip);
        if (tvTip != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvTip.getLayoutParams();
            layoutParams.bottomMargin = 0;
            tvTip.setLayoutParams(layoutParams);
        }
        dialogShown = true;
    }

    private void showExitDialog(final Activity activity) {
        Dialog dialog = FamilyDialogUtils.showConfirmAndCancelDialog(activity, activity.getString(R.string.root_detected_title),
                activity.getString(R.string.root_detected_exit_content_android),
                activity.getString(R.string.root_detected_exit_action), null,
                false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        ActivityStack.exitApp();
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        // Both buttons exit the app, so once this dialog appears the user cannot
                        // continue.
                        ActivityStack.exitApp();
                        return true;
                    }
                });
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // Unlike in the tip dialog, this flag is set even when no dialog was returned, so no retry
        // happens in that case.
        dialogShown = true;
    }
}

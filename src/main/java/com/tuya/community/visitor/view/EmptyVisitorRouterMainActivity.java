/*
 * Decides where a visitor entry point should lead once it is created. It looks for an activity
 * with the simple class name MainActivity in the list that getActivityRefs reads. If one is found,
 * it waits one second and asks the community home service whether the visitors service is open.
 * When the service is open, this activity finishes and the visitors route opens over the top
 * activity. When it is closed, a confirm dialog appears, and confirming it finishes this activity.
 * If no such activity is found, control passes to the router action with a shortcut URL.
 */
package com.tuya.community.visitor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.home.api.IServiceOpenCallback;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.BaseActivity;
import unnamed.RouteRequest;
import unnamed.Router;

public class EmptyVisitorRouterMainActivity extends BaseActivity {
    public static final String LOG_TAG = EmptyVisitorRouterMainActivity.class.getSimpleName();


    // Reads the tracked activity list through reflection on its static field.
    public static List<WeakReference<Activity>> getActivityRefs() {
        // Any exception during the lookup or read yields an empty list.
        try {
            // The field is read with field.get(null), which works only for a static field.
            // setAccessible lets it be read even if it is not public.
            Field field = ActivityStack.class.getDeclaredField("a");
            field.setAccessible(true);
            return (List<WeakReference<Activity>>) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    @Override
    protected String getPageName() {
        return LOG_TAG;
    }

    @Override
    protected boolean isUseCustomTheme() {
        return true;
    }

    // Orientation requests are ignored.
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the lookup fails, the list is empty, so the loop finds nothing and the shortcut
        // branch runs.
        List<WeakReference<Activity>> list = getActivityRefs();
        boolean isHaveHomeActivity = false;
        for (WeakReference<Activity> activityRef : list) {
            // Matches by simple class name, so the check needs no reference to the home activity's
            // class (the app's launcher, com.community.app.MainActivity).
            if (activityRef.get().getClass().getSimpleName().equals("MainActivity")) {
                isHaveHomeActivity = true;
                break;
            }
        }
        if (isHaveHomeActivity) {
            // View.postDelayed runs the check on the UI thread after 1000 ms, once the window's
            // decor view exists.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((AbsCommunityHomeService) ServiceRouter.getInstance().findServiceByName(AbsCommunityHomeService.class.getName())).checkServiceOpen("community_service_visitors", new IServiceOpenCallback() {


                        @Override
                        public void onSuccess(boolean isOpen) {
                            if (isOpen) {
                                // This activity is taken off the stack before getTopActivity is
                                // read, so the route request is built from whatever activity the
                                // stack reports without this one.
                                ActivityStack.removeActivity(EmptyVisitorRouterMainActivity.this);
                                EmptyVisitorRouterMainActivity.this.finish();
                                Router.open(new RouteRequest(ActivityStack.getTopActivity(), "community_service_visitors"));
                            } else {
                                // The tip text is found by resource name at runtime through
                                // getIdentifier rather than through a compiled constant. The
                                // dialog title is empty.
                                FamilyDialogUtils.createConfirmDialog(EmptyVisitorRouterMainActivity.this, "", getString(EmptyVisitorRouterMainActivity.this.getResources().getIdentifier("ty_community_not_open_tip", "string",
                                        EmptyVisitorRouterMainActivity.this.getPackageName())), new FamilyDialogUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        EmptyVisitorRouterMainActivity.this.finish();
                                    }
                                }).show();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }, 1000);
        } else {
            // The implicit router intent carries the shortcut URL and an isFromShortCut flag, so
            // the route starts even when no home activity is running.
            Intent intent = new Intent("com.tuya.smart.action.router");
            intent.putExtra("url", "tuyaSmart://visitor_shortcuts_route");
            intent.putExtra("isFromShortCut", true);
            ActivityNavigator.startActivity(this, intent, 0, true);

        }

    }
}

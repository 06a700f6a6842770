package com.tuya.smart.scene.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.scene.business.service.SceneActionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The scene editor's message push page, opened through the action service the app's start registers (nothing in
 * the app asks for it yet): the kinds given come checked, a tap clears or checks a kind, and the page's result is the
 * chosen kinds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagePushPageTest {

    @Test
    public void aTapOnAPushKindChangesTheChosenKindsThePageGivesBack() throws Exception {
        MainActivity launcher = AppRun.launch();
        SceneActionService service = (SceneActionService) MicroContext.getServiceManager()
                .getService(SceneActionService.class.getName());
        service.openMessagePush(launcher, null, new String[]{"PUSH_TYPE_MOBILE"});
        Activity page = AppRun.next(launcher);
        View root = page.getWindow().getDecorView();

        AppRun.tap(AppRun.find(root, "Phone notification"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertArrayEquals(new String[0], Shadows.shadowOf(page).getResultIntent().getStringArrayExtra("checkedList"));

        AppRun.tap(AppRun.find(root, "Phone notification"));
        assertArrayEquals(new String[]{"PUSH_TYPE_MOBILE"},
                Shadows.shadowOf(page).getResultIntent().getStringArrayExtra("checkedList"));
    }
}

package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.PersonalCenterModel;
import unnamed.ServiceManager;

/** The "Me" tab, from the launcher, with the resident's info from the cloud. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalCenterTest {

    /** Launches the app and opens the "Me" tab until it shows the resident. */
    private static MainActivity openMeTab() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        AppRun.waitUntil(() -> AppRun.find(root, "Wang Lin") != null);
        return launcher;
    }

    @Test
    public void meTabShowsTheResidentAndTheMenus() throws Exception {
        View root = openMeTab().getWindow().getDecorView();
        List<String> texts = AppRun.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("13800000001", "Face recognition", "Settings")));
        // the real-name state of the resident in the house's community, whichever it is now
        AppRun.waitUntil(() -> ((TextView) root.findViewById(R.id.tv_user_real_name_status)).length() > 0);
    }

    @Test
    public void leavingTheAppTakesTheMeTabOffTheHouseChanges() throws Exception {
        MainActivity launcher = openMeTab();
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        long listening = meTabsListening(family);

        // the resident leaves the app
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(launcher);
        system.callActivityOnStop(launcher);
        system.callActivityOnDestroy(launcher);
        assertEquals(listening - 1, meTabsListening(family));
    }

    /** How many "Me" tabs the family service tells of a change of the current house. */
    private static long meTabsListening(AbsFamilyService family) throws Exception {
        Field observers = family.getClass().getDeclaredField("observers");
        observers.setAccessible(true);
        return ((List<?>) observers.get(family)).stream()
                .filter(observer -> observer.getClass().getEnclosingClass() == PersonalCenterModel.class).count();
    }
}

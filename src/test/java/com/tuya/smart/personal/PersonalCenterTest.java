package com.tuya.smart.personal;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The "Me" tab, from the launcher, with the resident's info from the cloud. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalCenterTest {

    @Test
    public void meTabShowsTheResidentAndTheMenus() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));

        AppRun.waitUntil(() -> AppRun.find(root, "Wang Lin") != null);
        List<String> texts = AppRun.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("13800000001", "Face recognition", "Settings")));
        // the real-name state of the resident in the house's community, whichever it is now
        AppRun.waitUntil(() -> ((TextView) root.findViewById(R.id.tv_user_real_name_status)).length() > 0);
    }
}

package com.tuya.smart.community.interaction.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/** Neighbours' social groups: screens that no route opens yet, started as their own start() does. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h2000dp")
public class SocialGroupTest {

    @Test
    public void theMembersListShowsTheGroupsMembersFromTheCloud() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunitySocialMembersListActivity.start(launcher, "p1001", "sg2001");
        Activity members = AppRun.next(launcher);
        View list = members.findViewById(com.tuya.smart.community.interaction.R.id.rv_social_members);
        AppRun.waitUntil(() -> AppRun.find(list, "Sun Qi") != null);
        assertEquals(Arrays.asList("Li Na", "Zhao Lei", "Sun Qi", "Zhou Mei"), AppRun.texts(list));
    }
}

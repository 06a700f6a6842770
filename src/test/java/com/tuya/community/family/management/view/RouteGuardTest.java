package com.tuya.community.family.management.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.R;
import com.community.cloud.CloudData;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.mobile.view.activity.ComunityCommMobileActivity;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

import unnamed.Router;
import unnamed.ServiceManager;

/**
 * The route guard: a community service page opens for a moved-in house, and not for one waiting for review; a guest
 * opens the pages that only such a house keeps closed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
public class RouteGuardTest {

    @Test
    public void theHouseStateDecidesWhetherAServicePageOpens() throws Exception {
        MainActivity launcher = AppRun.launch();
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        AppRun.waitUntil(() -> family.getCurrentHomeId() == 1001);

        // moved in: the property phone book opens
        Router.open(launcher, "community_service_comm_mobile");
        Activity page = AppRun.next(launcher);
        assertEquals(ComunityCommMobileActivity.class, page.getClass());

        // waiting for review: the resident is asked to bind a room, and nothing opens
        family.setCurrentHome(1002, "Cedar Court Block A Flat 1");
        Router.open(launcher, "community_service_comm_mobile");
        assertNotNull(shownDialog(launcher.getString(R.string.ty_family_bind_room_please)));
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        family.setCurrentHome(1001, "Maple Garden Building 1 Room 101");
    }

    @Test
    public void aGuestOpensAPageThatOnlyAHouseWaitingForReviewKeepsClosed() throws Exception {
        // the resident is a guest in a room of Maple Garden
        JSONObject guest = JSON.parseObject("{\"gid\": 1010, \"uid\": \"u100001\", \"projectId\": \"p1001\","
                + " \"roomId\": \"r1102\", \"name\": \"Room 102\", \"role\": 0, \"auditStatus\": 1, \"guestHouse\": true}");
        CloudData.list(AppRun.cloud(), "houses").add(guest);
        try {
            MainActivity launcher = AppRun.launch();
            AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
            AppRun.waitUntil(() -> family.getCurrentHomeId() == 1001);
            family.setCurrentHome(1010, "Maple Garden Building 1 Room 102");

            // the guest pages do not hold personal info, so it opens
            Router.open(launcher, "personal_info");
            assertEquals(PersonalInfoActivity.class, AppRun.next(launcher).getClass());

            family.setCurrentHome(1001, "Maple Garden Building 1 Room 101");
        } finally {
            CloudData.list(AppRun.cloud(), "houses").remove(guest);
        }
    }

    private static Dialog shownDialog(String text) {
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }
}

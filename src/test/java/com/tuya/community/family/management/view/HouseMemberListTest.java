/*
 * Robolectric tests of a house's member list, opened through FamilyRun once Zhao Lei's row shows.
 * One test approves the pending application, then puts that record back in the replacement's
 * shared houses list. The other test opens Li Na's detail and changes her role through the role
 * dialog. The tall screen qualifier gives the list room to lay out its rows, the moved-out ones
 * included.
 */
package com.tuya.community.family.management.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The members of a house, from My houses: the owner reviews an application. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1200dp")
public class HouseMemberListTest {

    @Test
    public void theOwnerSeesTheMembersAndPassesAnApplication() throws Exception {
        Activity members = FamilyRun.openMembers();
        View screen = members.getWindow().getDecorView();
        // the moved-out members come in their own answer
        AppRun.waitUntil(() -> AppRun.find(screen, "Sun Qi") != null);
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("House members", "Members", "Moved out", "Wang Lin",
                "Li Na", "Zhao Lei", "Waiting for review", "Sun Qi", "Add member", "Family member 13800000006")));

        // the owner passes the application waiting for review
        AppRun.tap(AppRun.find(screen, "Approve"));
        AppRun.waitUntil(() -> "Approved".equals(ShadowToast.getTextOfLatestToast()));
        // Approval is checked twice: first the toast, then the list refreshing until no row says
        // Waiting for review, while Zhao Lei stays listed.
        AppRun.waitUntil(() -> AppRun.find(screen, "Waiting for review") == null);
        assertTrue(AppRun.texts(screen).contains("Zhao Lei"));
        // Zhao Lei's application waiting for review again, as it was, for the runs after this one
        for (Object house : CloudData.list(AppRun.cloud(), "houses")) {
            // ru5005 is Zhao Lei's record. auditStatus 0 and role -1 are put back so that the next
            // run finds the application waiting again.
            if ("ru5005".equals(((JSONObject) house).getString("roomUserId"))) {
                ((JSONObject) house).fluentPut("auditStatus", 0).put("role", -1);
            }
        }
    }

    @Test
    public void theOwnerOpensAMemberAndMakesThemAnAdmin() throws Exception {
        Activity members = FamilyRun.openMembers();
        View screen = members.getWindow().getDecorView();
        AppRun.tap(AppRun.find(screen, "Li Na"));

        Activity detail = AppRun.next(members);
        View detailScreen = detail.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(detailScreen, "13800000002") != null);
        // The role row opens a dialog. The wait passes once the detail screen shows Admin after
        // the cloud has answered.
        AppRun.tap(detailScreen.findViewById(R.id.ll_family_role));
        View roles = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.tap(AppRun.find(roles, "Admin"));
        AppRun.waitUntil(() -> AppRun.texts(detailScreen).contains("Admin"));
    }
}

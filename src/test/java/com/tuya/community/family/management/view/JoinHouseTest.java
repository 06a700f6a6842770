/*
 * Drives the join-a-house flow through its real screens under Robolectric, against the houses and
 * communities the app's test cloud data holds. The first test fills in the identity form and then
 * picks community, building, room and member kind, and checks My houses for the pending
 * application. The second reaches the same chain from the community chooser, for a room the cloud
 * already has an application for, and expects a refusal dialog. The third sets a GPS fix and
 * checks that locating again does not double the community list. Each step waits with
 * AppRun.waitUntil for its text before tapping it, and each new screen is taken with AppRun.next
 * only after the screen before it has moved on.
 */
package com.tuya.community.family.management.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.StartTest;
import com.community.cloud.CloudData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;


/** Joining a house from My houses: who you are, the community, building and room, the kind of member. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
public class JoinHouseTest {

    @Test
    public void theResidentAppliesForARoomAndTheApplicationWaitsForReview() throws Exception {
        Activity houses = FamilyRun.openMyHouses();
        AppRun.tap(AppRun.find(houses.getWindow().getDecorView(), "Add a house"));
        // The wait makes sure My houses has started a screen before AppRun.next is asked for it on
        // the next line.
        AppRun.waitUntil(() -> Shadows.shadowOf(houses).peekNextStartedActivity() != null);

        // who you are: an ID number must pass its check
        Activity who = AppRun.next(houses);
        View whoScreen = who.getWindow().getDecorView();
        ((EditText) whoScreen.findViewById(com.tuya.smart.community.family.house.certification.R.id.ed_input_real_name))
                .setText("WangLin");
        AppRun.tap(whoScreen.findViewById(com.tuya.smart.community.family.house.certification.R.id.rl_sex));
        // Picks the first option of the dialog that the sex row opens.
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        EditText idNumber = whoScreen.findViewById(com.tuya.smart.community.family.house.certification.R.id.ed_input_id_number);
        idNumber.setText("110105194912310021");
        AppRun.tap(AppRun.find(whoScreen, "Next"));
        // This ID number is refused, and the dialog's "Wrong format" text proves the Next tap did
        // not move on.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wrong format"));
        idNumber.setText("11010519491231002X");
        // Moves the emulated clock on one second, so the second Next tap does not come at the same
        // instant as the first.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        // The second number differs from the refused one only in its last character, and this time
        // Next starts the following screen.
        AppRun.tap(AppRun.find(whoScreen, "Next"));
        AppRun.waitUntil(() -> Shadows.shadowOf(who).peekNextStartedActivity() != null);

        // the resident lives in a house already: their houses, then add one
        Activity mine = AppRun.next(who);
        AppRun.tap(AppRun.find(mine.getWindow().getDecorView(), "Add a house"));
        Activity communities = AppRun.next(mine);
        View communityScreen = communities.getWindow().getDecorView();
        EditText search = communityScreen.findViewById(com.tuya.smart.community.family.house.certification.R.id.et_search_query);
        // The search field gets focus before its text is set, as it would when a user types into
        // it.
        search.requestFocus();
        search.setText("maple");
        AppRun.waitUntil(() -> AppRun.find(communityScreen, "Maple Garden") != null);
        // The community is tapped only after the search shows it, because the result list fills in
        // after the text changes.
        AppRun.tap(AppRun.find(communityScreen, "Maple Garden"));

        Activity buildings = AppRun.next(communities);
        AppRun.waitUntil(() -> AppRun.find(buildings.getWindow().getDecorView(), "Building 2") != null);
        AppRun.tap(AppRun.find(buildings.getWindow().getDecorView(), "Building 2"));
        Activity rooms = AppRun.next(buildings);
        AppRun.waitUntil(() -> AppRun.find(rooms.getWindow().getDecorView(), "Room 201") != null);
        AppRun.tap(AppRun.find(rooms.getWindow().getDecorView(), "Room 201"));

        // the kind of member, then apply
        Activity identity = AppRun.next(rooms);
        View identityScreen = identity.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(identityScreen, "Family member") != null);
        AppRun.tap(AppRun.find(identityScreen, "Family member"));
        AppRun.tap(AppRun.find(identityScreen, "Apply"));
        // After Apply, the member-kind screen finishing is the sign that the application went
        // through.
        AppRun.waitUntil(identity::isFinishing);

        // My houses hears of it and shows the application waiting for review
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View houseScreen = houses.getWindow().getDecorView();
        // Both the combined community, building and room title and the review status have to
        // appear before the test goes on.
        AppRun.waitUntil(() -> AppRun.find(houseScreen, "Maple Garden Building 2 Room 201") != null
                && AppRun.texts(houseScreen).contains("Waiting for review"));
        assertTrue(AppRun.texts(houseScreen).toString(), AppRun.texts(houseScreen).contains("Family member"));
        // the resident's houses as they were, for the runs after this one (the application took the next free gid)
        CloudData.list(AppRun.cloud(), "houses").removeIf(house -> "r1201".equals(((JSONObject) house).getString("roomId"))
                && ((JSONObject) house).getIntValue("auditStatus") == 0);
    }

    @Test
    public void aRoomAppliedForAlreadyIsRefusedByTheCloud() throws Exception {
        Activity houses = FamilyRun.openMyHouses();
        // Opens the community chooser by its route name, skipping the identity form that the first
        // test goes through.
        Activity communities = StartTest.open(houses, "tysh_family_certification_choose_community");
        View communityScreen = communities.getWindow().getDecorView();
        EditText search = communityScreen.findViewById(com.tuya.smart.community.family.house.certification.R.id.et_search_query);
        search.requestFocus();
        search.setText("Cedar");
        AppRun.waitUntil(() -> AppRun.find(communityScreen, "Cedar Court") != null);
        AppRun.tap(AppRun.find(communityScreen, "Cedar Court"));
        Activity buildings = AppRun.next(communities);
        AppRun.waitUntil(() -> AppRun.find(buildings.getWindow().getDecorView(), "Block A") != null);
        AppRun.tap(AppRun.find(buildings.getWindow().getDecorView(), "Block A"));
        Activity rooms = AppRun.next(buildings);
        AppRun.waitUntil(() -> AppRun.find(rooms.getWindow().getDecorView(), "Flat 1") != null);
        AppRun.tap(AppRun.find(rooms.getWindow().getDecorView(), "Flat 1"));

        // the resident's application for Flat 1 waits for review already
        Activity identity = AppRun.next(rooms);
        View identityScreen = identity.getWindow().getDecorView();
        // Waiting for "Tenant" shows that the member-kind options have loaded, even though "Family
        // member" is the one tapped.
        AppRun.waitUntil(() -> AppRun.find(identityScreen, "Tenant") != null);
        AppRun.tap(AppRun.find(identityScreen, "Family member"));
        AppRun.tap(AppRun.find(identityScreen, "Apply"));
        // The refusal arrives as a dialog carrying the cloud's message, so the test waits for that
        // text inside the latest dialog.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && AppRun.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("You have applied for this house"));
        // A refused application leaves the member-kind screen open, unlike the accepted one in the
        // first test.
        assertTrue(!identity.isFinishing());
    }

    @Test
    public void theCommunitiesNearTheFixShowOnce() throws Exception {
        Activity houses = FamilyRun.openMyHouses();
        // Coarse location permission, an enabled GPS provider and a last known fix at 30.27,
        // 120.15 are all set before the chooser opens, so locating finds a fix straight away.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Activity communities = StartTest.open(houses, "tysh_family_certification_choose_community");
        View list = communities.findViewById(com.tuya.smart.community.family.house.certification.R.id.rv_community_list);
        // The first answer for the fix already lists Maple Garden, before the test asks to locate
        // again.
        AppRun.waitUntil(() -> AppRun.find(list, "Maple Garden") != null);
        // locating again: the fix is kept and heard of, and each answer for it takes the place of the one before
        AppRun.tap(AppRun.find(list, "Find communities near me"));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Exactly one "Maple Garden" after locating twice shows that the second answer replaced
        // the first instead of being added to it. The assertion message prints every text in the
        // list.
        assertEquals(AppRun.texts(list).toString(), 1, AppRun.texts(list).stream().filter("Maple Garden"::equals).count());
    }
}

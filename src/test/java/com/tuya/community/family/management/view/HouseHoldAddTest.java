/*
 * Robolectric tests of the add-member form. It is reached from the launcher through My houses and
 * the owned house's members to Add member, and each test starts the app afresh through FamilyRun.
 * fill enters the form the same way for both tests and checks that submit is enabled. The tests
 * then differ in what the form and the cloud replacement do with the mobile number. The first test
 * adds a member to the replacement's shared data and removes it at its end, since later runs read
 * the same data.
 */
package com.tuya.community.family.management.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.cloud.CloudData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The owner adds a member to the house: name, sex, mobile, member type and rights. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
public class HouseHoldAddTest {

    @Test
    public void theOwnerAddsAMemberWhoMovesInAtOnce() throws Exception {
        Activity add = openAddMember();
        View screen = fill(add, "ChenBo", "13800000009");
        AppRun.tap(screen.findViewById(R.id.btn_submit));
        // The add request is answered on another thread, so the test waits until the form has
        // asked for its next activity before AppRun.next builds it.
        AppRun.waitUntil(() -> Shadows.shadowOf(add).peekNextStartedActivity() != null);

        Activity result = AppRun.next(add);
        View resultScreen = result.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(resultScreen, "Approved") != null);
        // the house's members as they were, for the runs after this one
        CloudData.list(AppRun.cloud(), "houses").removeIf(house -> "ChenBo".equals(((JSONObject) house).getString("nickName")));
    }

    @Test
    public void aShortMobileNumberIsRefusedBeforeSendingAndAMemberAlreadyThereByTheCloud() throws Exception {
        Activity add = openAddMember();
        View screen = fill(add, "LiNa", "1380000");
        AppRun.tap(screen.findViewById(R.id.btn_submit));
        // A seven-digit mobile is refused on the form itself: no activity starts, and the latest
        // dialog shows the format message.
        assertNull(Shadows.shadowOf(add).peekNextStartedActivity());
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wrong format"));

        ((EditText) screen.findViewById(R.id.ed_phone_number)).setText("13800000002");
        // Both submits would otherwise come at the same clock time; advancing the clock a second
        // keeps the second tap apart from the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppRun.tap(screen.findViewById(R.id.btn_submit));
        // 13800000002 is Li Na's number in the replacement's data (HouseMemberListTest finds it on
        // her detail page), so the cloud refuses her and the form starts nothing.
        AppRun.waitUntil(() -> "This person is already a member of the house".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(add).peekNextStartedActivity());
    }

    /** The add member form, from the members of the house where the resident is the owner. */
    private static Activity openAddMember() throws Exception {
        Activity members = FamilyRun.openMembers();
        View memberScreen = members.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(memberScreen, "Add member") != null);
        AppRun.tap(AppRun.find(memberScreen, "Add member"));
        Activity add = AppRun.next(members);
        AppRun.waitUntil(() -> AppRun.find(add.getWindow().getDecorView(), "Tenant") != null);
        return add;
    }

    /** Fills the form: the name and mobile given, male, a family member with member rights. */
    private static View fill(Activity add, String name, String mobile) {
        View screen = add.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.ed_input_real_name)).setText(name);
        AppRun.tap(screen.findViewById(R.id.tv_input_sex));
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ((EditText) screen.findViewById(R.id.ed_phone_number)).setText(mobile);
        // Member type and rights are picked by their shown text, and AppRun.find lays the form out
        // first so that these options are present to search.
        AppRun.tap(AppRun.find(screen, "Family member"));
        AppRun.tap(AppRun.find(screen, "Member"));
        assertEquals(true, screen.findViewById(R.id.btn_submit).isEnabled());
        return screen;
    }
}

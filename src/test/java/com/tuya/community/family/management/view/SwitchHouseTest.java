/*
 * Checks house switching through the family list service. The test waits for the launcher's
 * current home to be 1001 and opens the house dialog with the launcher as both arguments. It
 * checks the dialog's entries, taps another house and waits for the family service to report that
 * house as current and for the dialog to close.
 */
package com.tuya.community.family.management.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.familylist.api.AbsFamilyListService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ServiceManager;

/** Switching house: the house dialog the home tab's title opens lists the houses; a tap makes one current. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
public class SwitchHouseTest {

    @Test
    public void aTappedHouseBecomesTheCurrentOne() throws Exception {
        MainActivity launcher = AppRun.launch();
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // Later steps compare against the current home id, so the test first waits for the
        // launcher to settle on 1001.
        AppRun.waitUntil(() -> family.getCurrentHomeId() == 1001);

        AbsFamilyListService houses = ServiceManager.getInstance().getService(AbsFamilyListService.class.getName());
        houses.showFamilyList(launcher, launcher);
        // Waiting for the Cedar Court entry shows that the dialog is up and its list holds the
        // houses before any text is read.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cedar Court Block A Flat 1") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The list has to hold both Maple Garden rooms and a "Waiting for review" status together.
        assertTrue(AppRun.texts(dialog).toString(), AppRun.texts(dialog).containsAll(java.util.List.of(
                "Maple Garden Building 1 Room 101", "Maple Garden Building 1 Room 102", "Waiting for review")));

        AppRun.tap(AppRun.find(dialog, "Maple Garden Building 1 Room 102"));
        // 1007 is the id this test expects the family service to report once Room 102 is current.
        AppRun.waitUntil(() -> family.getCurrentHomeId() == 1007);
        // Picking a house also dismisses the dialog.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }
}

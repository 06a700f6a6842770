/*
 * launchDashboard waits for the home tab's card to show the weather and humidity. openDetails taps
 * the card and waits for the detail page. chooseUnit taps a unit's text and clicks the matching
 * item in the chooser dialog's list. The tests check the card's texts in order, convert pressure
 * and temperature and back, and check that the temperature unit chosen on the details page also
 * reaches the launcher's card, which stays alive beneath it.
 */
package com.tuya.smart.community.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.dashboard.activity.DeviceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home tab's dashboard: the weather and the home's readings, and their detail page with its units. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DashboardTest {

    private static MainActivity launchDashboard() throws Exception {
        MainActivity launcher = AppRun.launch();
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Sunny 18\u2103") != null
                && AppRun.find(launcher.getWindow().getDecorView(), "Humidity") != null);
        return launcher;
    }

    private static Activity openDetails(MainActivity launcher) throws Exception {
        // fl_dashboard comes from the dashboard view module's R, the package that holds the card's
        // layout.
        AppRun.tap(launcher.findViewById(com.tuya.smart.community.dashboard.view.R.id.fl_dashboard));
        Activity details = AppRun.next(launcher);
        assertTrue(details instanceof DeviceDetailsActivity);
        // Both texts are required because the readings and the weather line may arrive separately.
        AppRun.waitUntil(() -> AppRun.find(details.getWindow().getDecorView(), "Wind speed") != null
                && AppRun.find(details.getWindow().getDecorView(), "Sunny 18\u2103") != null);
        return details;
    }

    /** Taps a reading's unit and picks another in the chooser. */
    private static void chooseUnit(Activity details, String unit, String choice) {
        View root = details.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, unit));
        // The wait checks the type, that the dialog is showing and that it has a list. This keeps
        // the loop from reading a previous dialog or a list that is not yet built.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView units = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every item equal to choice is clicked. If none matches, nothing is clicked and the unit
        // stays as it was.
        for (int i = 0; i < units.getAdapter().getCount(); i++) {
            if (choice.equals(units.getAdapter().getItem(i))) {
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            }
        }
    }

    @Test
    public void dashboardShowsWeatherAndReadingsAndTheDetailPageChangesUnits() throws Exception {
        MainActivity launcher = launchDashboard();
        List<String> card = AppRun.texts(launcher.findViewById(com.tuya.smart.community.dashboard.view.R.id.fl_dashboard));
        // The exact list fixes the card's order: weather, temperature value and label, humidity
        // value and label.
        assertEquals(List.of("Sunny 18\u2103", "23.5\u2103", "Temperature", "45.0%", "Humidity"), card);

        Activity details = openDetails(launcher);
        View root = details.getWindow().getDecorView();
        assertTrue(AppRun.texts(root).containsAll(List.of("18 Maple Road ", "Pressure", "1013.0", "hPa", "PM2.5", "--")));

        chooseUnit(details, "hPa", "inHg");
        AppRun.waitUntil(() -> AppRun.find(root, "inHg") != null);
        // 1013.0 hPa is 1013.0 / 33.864 ≈ 29.91 inHg, shown to one decimal as 29.9.
        assertTrue(AppRun.texts(root).contains("29.9"));
        chooseUnit(details, "inHg", "hPa");
        // Choosing hPa again shows 1013.0, so the test leaves the unit as it found it.
        AppRun.waitUntil(() -> AppRun.find(root, "1013.0") != null);
    }

    @Test
    public void theTemperatureUnitChosenOnTheDetailPageReachesTheHomeCard() throws Exception {
        MainActivity launcher = launchDashboard();
        Activity details = openDetails(launcher);
        View card = launcher.findViewById(com.tuya.smart.community.dashboard.view.R.id.fl_dashboard);

        chooseUnit(details, "\u2103", "\u2109");
        // 23.5 ℃ × 9 / 5 + 32 = 74.3 ℉. The value must appear on the details page and, with its
        // sign, on the home card.
        AppRun.waitUntil(() -> AppRun.find(details.getWindow().getDecorView(), "74.3") != null);
        AppRun.waitUntil(() -> AppRun.find(card, "74.3\u2109") != null);

        chooseUnit(details, "\u2109", "\u2103");
        // Switching back to ℃ restores 23.5 on the card for the tests that follow.
        AppRun.waitUntil(() -> AppRun.find(card, "23.5\u2103") != null);
    }

    @Test
    public void readingsWithNoOtherUnitsOfferNoChooser() throws Exception {
        Activity details = openDetails(launchDashboard());
        View root = details.getWindow().getDecorView();
        // The latest dialog before the taps is kept so that a later comparison shows whether a tap
        // opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();

        // Tapping "%" opens no dialog at all, so the latest dialog is unchanged.
        AppRun.tap(AppRun.find(root, "%"));
        assertEquals(before, ShadowDialog.getLatestDialog());

        // the cloud has no other unit for PM2.5: the wait ends with no chooser
        AppRun.tap(AppRun.find(root, "ug/m3"));
        // The ug/m3 tap opens a new dialog, the loading one. After it hides, it is still the
        // latest, so no chooser followed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotEquals(before, loading);
        AppRun.waitUntil(() -> !loading.isShowing());
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }
}

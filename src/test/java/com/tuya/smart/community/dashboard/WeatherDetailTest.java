/*
 * Starts the weather page with an explicit Intent from the launcher and advances the main looper
 * by 200 ms so its delayed load runs. It then checks the readings: temperature appears only in a
 * combined row above the list, not as a reading of its own. The temperature unit is then switched
 * through the chooser behind ll_temp_unit_change and the converted value awaited. At the end,
 * tempUnit 1 is written to the first user's cloud record.
 */
package com.tuya.smart.community.dashboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.smart.community.dashboard.activity.WeatherDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The dashboard's weather page, opened by Intent as the card that routes to it would: the current home's weather and readings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeatherDetailTest {

    @Test
    public void theWeatherPageShowsTheHomesWeatherAndReadingsAndChangesTheTemperatureUnit() throws Exception {
        MainActivity launcher = AppRun.launch();
        launcher.startActivity(new Intent(launcher, WeatherDetailActivity.class));
        // AppRun.next(launcher) returns the weather activity that startActivity launched.
        Activity weather = AppRun.next(launcher);
        // the page loads a moment after it shows
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View root = weather.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Sunny 18\u2103") != null && AppRun.find(root, "Wind speed") != null);
        List<String> texts = AppRun.texts(root);
        // The temperature row joins its label and value with a full-width colon, while the other
        // readings keep value and unit as separate texts.
        assertTrue(texts.toString(), texts.containsAll(List.of("Temperature\uff1a23.5\u2103", "Humidity", "45.0", "%",
                "Pressure", "1013.0", "hPa", "PM2.5", "--")));
        // A bare "Temperature" text must be absent, so temperature is not also listed as a
        // reading.
        assertTrue(!texts.contains("Temperature"));

        // the temperature row above the list offers the other unit
        AppRun.tap(weather.findViewById(R.id.ll_temp_unit_change));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView units = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every list item equal to ℉ is clicked; the chooser's items are plain unit strings.
        for (int i = 0; i < units.getAdapter().getCount(); i++) {
            if ("\u2109".equals(units.getAdapter().getItem(i))) {
                Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            }
        }
        // 23.5 ℃ × 9 / 5 + 32 = 74.3 ℉, shown in the combined row with the new sign.
        AppRun.waitUntil(() -> AppRun.find(root, "Temperature\uff1a74.3\u2109") != null);
        // the resident's unit as it was, for the runs after this one
        CloudData.list(AppRun.cloud(), "users").getJSONObject(0).put("tempUnit", 1);
    }
}

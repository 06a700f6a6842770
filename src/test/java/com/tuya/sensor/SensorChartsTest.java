/*
 * Starts the app, opens the sensor charts screen by its route key through StartTest.open, and taps
 * its button; the test passes when a ChartActivity opens with its temperature and humidity text.
 */
package com.tuya.sensor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.tuya.sensor.tuyachartsdemo.ChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The sensor charts, opened by their route key from the started app: the charts screen's button opens the chart. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SensorChartsTest {

    @Test
    public void theRouteOpensTheChartsScreenAndItsButtonTheChart() throws Exception {
        MainActivity launcher = AppRun.launch();
        // The route key opens the charts screen from the running launcher.
        Activity charts = StartTest.open(launcher, "aiwen-sensor-charts");
        View screen = charts.getWindow().getDecorView();
        AppRun.tap(AppRun.find(screen, "Sensor chart"));

        Activity chart = AppRun.next(charts);
        assertTrue(chart instanceof ChartActivity);
        // The chart screen counts as shown once its title text is present.
        assertTrue(AppRun.texts(chart.getWindow().getDecorView()).contains("Temperature and humidity"));
    }
}

/*
 * Loads the sensors package as the RN host would, with a ReactApplicationContext around the
 * launched activity, and checks the names of the native modules that createNativeModules returns.
 * The expected list fixes both the five names and their order, so adding, removing or reordering a
 * module in the package makes this test fail.
 */
package com.tuya.smart.rnplugin.tyrctsensorsmanager;

import static org.junit.Assert.assertEquals;

import com.community.app.AppRun;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.stream.Collectors;

/** The sensors package as the RN host loads it: one module a sensor, each by its own name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TYRCTSensorsManagerPackageTest {

    @Test
    public void offersFiveSensorModulesByName() throws Exception {
        ReactApplicationContext host = new ReactApplicationContext(AppRun.launch());
        List<String> names = new TYRCTSensorsManagerPackage().createNativeModules(host).stream()
                .map(NativeModule::getName).collect(Collectors.toList());
        assertEquals(List.of("TYRCTGyroscopeManager", "TYRCTAccelerometerManager", "TYRCTMagnetometerManager",
                "TYRCTBarometerManager", "TYRCTGravityManager"), names);
    }
}

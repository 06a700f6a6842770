/*
 * Registers five sensor native modules with React Native and no view managers. createNativeModules
 * builds one TYRCTSensorsManager per sensor type, and every instance gets the same
 * ReactApplicationContext. createViewManagers contributes an empty list.
 */
package com.tuya.smart.rnplugin.tyrctsensorsmanager;

import android.hardware.Sensor;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Tracer;

public class TYRCTSensorsManagerPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each instance pairs a distinct name string with one Sensor type constant. Arrays.asList
    // gives a fixed-size list, so callers cannot add modules to it or remove them.
    return Arrays.<NativeModule>asList(
        new TYRCTSensorsManager(reactContext, "TYRCTGyroscopeManager", Sensor.TYPE_GYROSCOPE),
        new TYRCTSensorsManager(reactContext, "TYRCTAccelerometerManager", Sensor.TYPE_ACCELEROMETER),
        new TYRCTSensorsManager(reactContext, "TYRCTMagnetometerManager", Sensor.TYPE_MAGNETIC_FIELD),
        new TYRCTSensorsManager(reactContext, "TYRCTBarometerManager", Sensor.TYPE_PRESSURE),
        new TYRCTSensorsManager(reactContext, "TYRCTGravityManager", Sensor.TYPE_GRAVITY));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The Tracer calls run in sequence before the return, and the result does not depend on them.
    // Collections.emptyList is immutable, so this package registers no view managers.
    Tracer.trace();
    Tracer.trace();
    Tracer.traceValue(0);
    Tracer.traceValue(0);
    Tracer.traceValue(0);
    Tracer.traceValue(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceValue(0);
    Tracer.traceValue(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceValue(0);
    Tracer.traceValue(0);
    Tracer.trace();
    Tracer.traceValue(0);
    Tracer.traceValue(0);
    Tracer.trace();
    Tracer.traceValue(0);
    Tracer.traceValue(0);
    return Collections.emptyList();
  }
}

/*
 * A single static method that returns a constant fully qualified class name in this package. It is
 * the value both string factories hand to Dagger.
 */
package com.tuya.smart.scene.construct.extension;

import unnamed.Tracer;

public final class ViewModelClassNameProvider {
  public static String getViewModelClassName() {
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    // The value is a constant, so every call returns an equal, non-null string and the factories'
    // null check always passes.
    return "com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel";
  }
}

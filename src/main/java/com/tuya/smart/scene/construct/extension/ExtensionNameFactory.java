/*
 * Supplies a String through Dagger's Factory interface. get() delegates to the static provide(),
 * which reads the name from ViewModelClassNameProvider and passes it through Dagger's null check
 * before returning it, so callers can get the value without an instance.
 */
package com.tuya.smart.scene.construct.extension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.Tracer;

/**
 * Holds no state, so one instance can serve any number of get() calls, and each call computes the
 * value again.
 */
public final class ExtensionNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    // checkNotNullFromProvides throws NullPointerException if the provider returns null. With the
    // provider shown, the result is the constant class-name string, the same value that
    // ViewModelClassNameFactory returns.
    String name = Preconditions.checkNotNullFromProvides(ViewModelClassNameProvider.getViewModelClassName());
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    return name;
  }
}

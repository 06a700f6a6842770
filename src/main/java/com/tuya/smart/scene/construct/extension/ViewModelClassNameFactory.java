/*
 * Dagger factory whose get() and static provide() both return the name from
 * ViewModelClassNameProvider, after Dagger's null check, which would throw NullPointerException on
 * null.
 */
package com.tuya.smart.scene.construct.extension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.Tracer;

public final class ViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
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
    Tracer.record(0);
    Tracer.step();
    Tracer.record(0);
    Tracer.record(0);
    Tracer.step();
    return Preconditions.checkNotNullFromProvides(ViewModelClassNameProvider.getViewModelClassName());
  }
}

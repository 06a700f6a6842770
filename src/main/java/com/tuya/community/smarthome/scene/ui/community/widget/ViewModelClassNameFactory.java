/*
 * A Dagger Factory that supplies a fully qualified view model class name as a String. get
 * delegates to the static provideViewModelClassName, which reads the name from
 * CommunitySceneWidgetViewModelNames, passes it through a null check, runs a series of Tracer
 * calls and returns it unchanged.
 */
package com.tuya.community.smarthome.scene.ui.community.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.Tracer;

public final class ViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static String provideViewModelClassName() {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the name is null, so this
    // provider never hands null to its injection site; here the source returns a string literal.
    String className = Preconditions.checkNotNullFromProvides(CommunitySceneWidgetViewModelNames.getViewModelClassName());
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.step();
    Tracer.step();
    Tracer.mark(0);
    // The Tracer calls above never reassign className, so the value that passed the null check is
    // the one returned.
    return className;
  }
}

/*
 * Supplies the view model class name from GeofencingModeViewModelName; get() delegates to the
 * static method, which throws if the name is null.
 */
package com.tuya.samrt.scene.condition.geofencing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeofencingModeViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(GeofencingModeViewModelName.getViewModelClassName());
  }
}

/*
 * Hands back the Context from an ApplicationComponent after passing it through Preconditions.d.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public static Context provideContext(ApplicationComponent component) {
    return Preconditions.d(component.provideContext());
  }
}

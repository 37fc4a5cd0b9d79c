/*
 * Exposes KeyModule's constant true as a Dagger factory of Boolean. Both get and the static
 * provide go through KeyModule.provide, and get returns the boxed result.
 */
package my.bfm.app.ui.onairinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model's key; stateless, so one shared instance serves all callers.
 */
public final class OnAirInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnAirInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The module returns a primitive true, which boxes to a non-null value, so this check cannot
    // fail here and the result is always true.
    return Preconditions.checkNotNullFromProvides(OnAirInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnAirInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnAirInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean. get delegates to the static provide,
 * which passes the module's true through a not-null check before returning it.
 */
package my.bfm.app.ui.onboardinginterests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the onboarding interests key through one lazily created shared instance.
 */
public final class OnboardingInterestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingInterestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boxed true is never null, so this check always passes and the result is true.
    return Preconditions.checkNotNullFromProvides(OnboardingInterestsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingInterestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingInterestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

package my.bfm.app.ui.onboardingshows;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the onboarding shows key via a single lazily created shared instance.
 */
public final class OnboardingShowsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingShowsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Throws if the module returns null, since a null key cannot enter the map.
    return Preconditions.checkNotNullFromProvides(OnboardingShowsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingShowsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingShowsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

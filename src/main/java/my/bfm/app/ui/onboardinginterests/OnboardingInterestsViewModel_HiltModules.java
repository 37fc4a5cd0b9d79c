/*
 * Two Dagger modules register OnboardingInterestsViewModel.class in Hilt's maps under one lazy
 * class key. KeyModule contributes a constant true to the key set, and BindsModule binds the view
 * model as a ViewModel so it can be looked up under that same key.
 */
package my.bfm.app.ui.onboardinginterests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers OnboardingInterestsViewModel by its fully qualified name in the key map and view model
 * map.
 */
public final class OnboardingInterestsViewModel_HiltModules {
  private OnboardingInterestsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingInterestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value itself carries no information.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingInterestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingInterestsViewModel viewModel);
  }
}

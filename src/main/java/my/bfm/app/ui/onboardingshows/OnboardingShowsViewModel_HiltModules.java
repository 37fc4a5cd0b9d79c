/*
 * Hilt finds OnboardingShowsViewModel through two Dagger modules that share the key
 * OnboardingShowsViewModel.class. KeyModule adds a constant true to the key set map, and
 * BindsModule maps the same key to the view model as a ViewModel, so the two entries line up under
 * one key.
 */
package my.bfm.app.ui.onboardingshows;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers OnboardingShowsViewModel by its class name in the key map and view model map.
 */
public final class OnboardingShowsViewModel_HiltModules {
  private OnboardingShowsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingShowsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the lazy class key is what identifies the view model.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingShowsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingShowsViewModel viewModel);
  }
}

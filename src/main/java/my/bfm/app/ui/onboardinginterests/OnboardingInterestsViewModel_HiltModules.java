package my.bfm.app.ui.onboardinginterests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers OnboardingInterestsViewModel by its fully qualified name in the key set and view model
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
    @IntoSet
    public static String provide() {
      // Must equal the map key string below; a mismatch leaves the view model unresolvable.
      return "my.bfm.app.ui.onboardinginterests.OnboardingInterestsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("my.bfm.app.ui.onboardinginterests.OnboardingInterestsViewModel")
    public abstract ViewModel binds(OnboardingInterestsViewModel viewModel);
  }
}

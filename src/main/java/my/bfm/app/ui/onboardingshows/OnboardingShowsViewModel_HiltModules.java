package my.bfm.app.ui.onboardingshows;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers OnboardingShowsViewModel by its class name in the key set and view model map.
 */
public final class OnboardingShowsViewModel_HiltModules {
  private OnboardingShowsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep identical to the map key below so the view model can be looked up.
      return "my.bfm.app.ui.onboardingshows.OnboardingShowsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("my.bfm.app.ui.onboardingshows.OnboardingShowsViewModel")
    public abstract ViewModel binds(OnboardingShowsViewModel viewModel);
  }
}

package my.bfm.app.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  /**
   * Adds the ProfileViewModel class name to the set of injectable view model keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "my.bfm.app.ui.profile.ProfileViewModel";
    }
  }

  /**
   * Maps the same string key to ProfileViewModel; the key must match the KeyModule string exactly.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("my.bfm.app.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel viewModel);
  }
}

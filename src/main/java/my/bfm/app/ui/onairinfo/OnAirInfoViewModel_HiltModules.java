package my.bfm.app.ui.onairinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers OnAirInfoViewModel under its class name in both the key set and the view model map.
 */
public final class OnAirInfoViewModel_HiltModules {
  private OnAirInfoViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string and the map key below must match exactly for lookup to succeed.
      return "my.bfm.app.ui.onairinfo.OnAirInfoViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("my.bfm.app.ui.onairinfo.OnAirInfoViewModel")
    public abstract ViewModel binds(OnAirInfoViewModel viewModel);
  }
}

package my.bfm.app.ui.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  /**
   * Adds the view model's class name to the set of keys for injectable view models.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "my.bfm.app.ui.player.PlayerViewModel";
    }
  }

  /**
   * Maps the same string key to PlayerViewModel; it must equal the KeyModule string exactly.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("my.bfm.app.ui.player.PlayerViewModel")
    public abstract ViewModel binds(PlayerViewModel viewModel);
  }
}

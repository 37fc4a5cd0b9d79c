package my.bfm.app.ui.tabs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register TabViewModel by its class-name key.
 */
public final class TabViewModel_HiltModules {
  private TabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string from KeyModule, or the view model cannot be found.
     */
    @Binds
    @IntoMap
    @StringKey("my.bfm.app.ui.tabs.TabViewModel")
    public abstract ViewModel binds(TabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey above, written as the fully qualified class name.
      return "my.bfm.app.ui.tabs.TabViewModel";
    }
  }
}

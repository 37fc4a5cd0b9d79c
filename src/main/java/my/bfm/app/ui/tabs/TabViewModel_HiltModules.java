/*
 * Registers TabViewModel in Hilt's view model map in two parts: BindsModule maps the class key to
 * the binding, and KeyModule adds the same class key to the map's key set.
 */
package my.bfm.app.ui.tabs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TabViewModel_HiltModules {
  private TabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the key from KeyModule, or the view model cannot be found.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses the class key as its entry, so the boolean only records that the entry
      // exists.
      return true;
    }
  }
}

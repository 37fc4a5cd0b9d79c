/*
 * Splits the registration into two Dagger modules that share the key OnAirInfoViewModel.class.
 * KeyModule adds a constant true entry to the key set map, and BindsModule maps the same key to
 * the view model upcast to ViewModel.
 */
package my.bfm.app.ui.onairinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers OnAirInfoViewModel under its class name in both the key map and the view model map.
 */
public final class OnAirInfoViewModel_HiltModules {
  private OnAirInfoViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnAirInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the map key carries the meaning.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnAirInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnAirInfoViewModel viewModel);
  }
}

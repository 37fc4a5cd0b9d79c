/*
 * Registers ContentActionViewModel with Hilt's view model lookup through two modules that share
 * one class key. KeyModule puts the key into the key set, and BindsModule maps the same key to the
 * view model instance.
 */
package my.bfm.app.ui.contentaction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only a holder for the two nested modules.
 */
public final class ContentActionViewModel_HiltModules {
  /**
   * Private, so the holder itself is never instantiated.
   */
  private ContentActionViewModel_HiltModules() {
  }

  /**
   * Adds ContentActionViewModel to the map of keys that marks a view model as injectable.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentActionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds ContentActionViewModel into the ViewModel map under the same class key as KeyModule.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentActionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentActionViewModel viewModel);
  }
}

/*
 * Registers GuestLoginCTAViewModel with Hilt through two Dagger modules. BindsModule maps the
 * ViewModel class key to the view model's own binding, and KeyModule adds a true marker for that
 * class to Hilt's key set. The outer class only groups the two modules.
 */
package my.bfm.app.ui.guestlogincta;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GuestLoginCTAViewModel_HiltModules {
  // Private so this grouping class is never instantiated.
  private GuestLoginCTAViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GuestLoginCTAViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuestLoginCTAViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to the key map; it must stay equal to the map key above.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GuestLoginCTAViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; only the class key carries meaning.
      return true;
    }
  }
}

/*
 * Supplies the flag that marks PageViewModel in the view model key set; create returns one shared
 * factory, and get delegates to the static provide.
 */
package my.bfm.app.ui.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key, so a single shared instance is enough.
 */
public final class PageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The true from KeyModule is boxed before the null check, so the check passes and true comes
    // back.
    return Preconditions.checkNotNullFromProvides(PageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

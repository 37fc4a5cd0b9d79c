package my.bfm.app.ui.tabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory that returns the TabViewModel key string.
 */
public final class TabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is enough because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(TabViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

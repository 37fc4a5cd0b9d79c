/*
 * Supplies KeyModule's key-set entry as a Factory of Boolean, and create always returns the one
 * instance held in InstanceHolder.
 */
package my.bfm.app.ui.tabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory that returns the TabViewModel key.
 */
public final class TabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive result is boxed before it is checked, so the check receives a non-null value.
    return Preconditions.checkNotNullFromProvides(TabViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class delays creating the instance until create is first called, and class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final TabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide to Dagger as a stateless Factory<Boolean>. Both get and the static
 * provide end in KeyModule.provide, whose result passes through Dagger's not-null check for
 * provider methods, and create returns one shared instance.
 */
package my.bfm.app.ui.guestlogincta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GuestLoginCTAViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Always returns the same constant; no state.
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuestLoginCTAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GuestLoginCTAViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM creates INSTANCE once, thread-safely, the first time create loads this
  // class.
  private static final class InstanceHolder {
    private static final GuestLoginCTAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestLoginCTAViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies a NetworkRequestManager by calling NetworkModule.provideNetworkRequestManager. Both the
 * Factory interface and the static method reach that module method, and this class keeps no
 * instance of its own.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.bfm.app.services.NetworkRequestManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideNetworkRequestManagerFactory implements Factory<NetworkRequestManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkRequestManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkRequestManager get() {
    // Calls the module method again on each get(); nothing here caches the result.
    return provideNetworkRequestManager(module);
  }

  public static NetworkModule_ProvideNetworkRequestManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkRequestManagerFactory(module);
  }

  public static NetworkRequestManager provideNetworkRequestManager(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRequestManager());
  }
}

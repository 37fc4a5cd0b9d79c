/*
 * Creates a PlayerServiceConnection by handing a Context to
 * PlayerModule.providePlayerServiceConnection. The Context is pulled from its Provider only inside
 * get(), so the factory can be constructed before any Context is resolved.
 */
package my.bfm.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.player.PlayerServiceConnection;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvidePlayerServiceConnectionFactory implements Factory<PlayerServiceConnection> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvidePlayerServiceConnectionFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerServiceConnection get() {
    // Each call resolves the Context and invokes the module method anew, so repeated calls are not
    // guaranteed to share one connection object.
    return providePlayerServiceConnection(module, contextProvider.get());
  }

  public static PlayerModule_ProvidePlayerServiceConnectionFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePlayerServiceConnectionFactory(module, contextProvider);
  }

  public static PlayerServiceConnection providePlayerServiceConnection(PlayerModule instance,
      Context context) {
    // Throws a NullPointerException if the module yields null, which stops a null connection from
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerServiceConnection(context));
  }
}

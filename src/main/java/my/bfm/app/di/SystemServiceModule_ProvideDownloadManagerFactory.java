/*
 * Obtains the Android DownloadManager by passing a Context to
 * SystemServiceModule.provideDownloadManager. The Context is resolved lazily through its Provider
 * on each get(). The static method lets a caller that already holds a module and a Context skip
 * the Provider.
 */
package my.bfm.app.di;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemServiceModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final SystemServiceModule module;

  private final Provider<Context> contextProvider;

  public SystemServiceModule_ProvideDownloadManagerFactory(SystemServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // Does no caching of its own: every call asks the Provider for a Context and the module for a
    // manager.
    return provideDownloadManager(module, contextProvider.get());
  }

  public static SystemServiceModule_ProvideDownloadManagerFactory create(SystemServiceModule module,
      Provider<Context> contextProvider) {
    return new SystemServiceModule_ProvideDownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager provideDownloadManager(SystemServiceModule instance,
      Context context) {
    // A null manager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context));
  }
}

/*
 * Builds a PageStore from a Context, a PageApi, a SearchApi and a NetworkRequestManager. get()
 * resolves the four Providers in that order and passes the results to newInstance, which calls the
 * PageStore constructor by position. Resolution waits until get(), so none of these dependencies
 * has to exist when the factory is created.
 */
package my.bfm.app.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.PageApi;
import my.bfm.app.api.SearchApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageStore_Factory implements Factory<PageStore> {
  // Four Provider fields are assigned once in the constructor and only read afterwards.
  private final Provider<Context> contextProvider;

  private final Provider<PageApi> pageApiProvider;

  private final Provider<SearchApi> searchApiProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public PageStore_Factory(Provider<Context> contextProvider, Provider<PageApi> pageApiProvider,
      Provider<SearchApi> searchApiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.contextProvider = contextProvider;
    this.pageApiProvider = pageApiProvider;
    this.searchApiProvider = searchApiProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public PageStore get() {
    // If one Provider throws, for example searchApiProvider, the providers after it are never
    // asked and no PageStore results.
    return newInstance(contextProvider.get(), pageApiProvider.get(), searchApiProvider.get(), networkRequestManagerProvider.get());
  }

  public static PageStore_Factory create(Provider<Context> contextProvider,
      Provider<PageApi> pageApiProvider, Provider<SearchApi> searchApiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new PageStore_Factory(contextProvider, pageApiProvider, searchApiProvider, networkRequestManagerProvider);
  }

  public static PageStore newInstance(Context context, PageApi pageApi, SearchApi searchApi,
      NetworkRequestManager networkRequestManager) {
    // Because PageApi and SearchApi are distinct types, swapping them in the argument list would
    // not compile, so the constructor receives each one in its intended slot.
    return new PageStore(context, pageApi, searchApi, networkRequestManager);
  }
}

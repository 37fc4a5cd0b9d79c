/*
 * Declares one method through which a SearchFragment receives its injected dependencies.
 */
package my.bfm.app.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}

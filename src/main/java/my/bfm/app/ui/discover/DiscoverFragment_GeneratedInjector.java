/*
 * Declares one method for injecting dependencies into a DiscoverFragment.
 */
package my.bfm.app.ui.discover;

public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment discoverFragment);
}

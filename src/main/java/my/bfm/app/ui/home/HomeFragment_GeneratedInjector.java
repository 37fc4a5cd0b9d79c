/*
 * Declares one method that takes a HomeFragment so its dependencies can be injected.
 */
package my.bfm.app.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

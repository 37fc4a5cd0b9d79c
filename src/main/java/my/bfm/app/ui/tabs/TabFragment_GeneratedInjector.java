/*
 * Declares the call that injects dependencies into a TabFragment.
 */
package my.bfm.app.ui.tabs;

public interface TabFragment_GeneratedInjector {
  void injectTabFragment(TabFragment tabFragment);
}

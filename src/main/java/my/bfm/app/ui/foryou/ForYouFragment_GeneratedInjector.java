/*
 * Declares one method for injecting dependencies into a ForYouFragment.
 */
package my.bfm.app.ui.foryou;

public interface ForYouFragment_GeneratedInjector {
  void injectForYouFragment(ForYouFragment forYouFragment);
}

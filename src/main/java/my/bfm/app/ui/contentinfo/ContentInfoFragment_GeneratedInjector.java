/*
 * Declares one method for injecting dependencies into a ContentInfoFragment.
 */
package my.bfm.app.ui.contentinfo;

public interface ContentInfoFragment_GeneratedInjector {
  void injectContentInfoFragment(ContentInfoFragment contentInfoFragment);
}

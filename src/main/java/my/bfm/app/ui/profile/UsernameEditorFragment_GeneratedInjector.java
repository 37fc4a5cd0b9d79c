/*
 * Declares the method through which a UsernameEditorFragment receives its injected dependencies.
 */
package my.bfm.app.ui.profile;

public interface UsernameEditorFragment_GeneratedInjector {
  void injectUsernameEditorFragment(UsernameEditorFragment usernameEditorFragment);
}

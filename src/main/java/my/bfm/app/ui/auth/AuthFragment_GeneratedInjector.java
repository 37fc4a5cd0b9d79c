/*
 * Declares the call a component implements to inject an AuthFragment's dependencies.
 */
package my.bfm.app.ui.auth;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}

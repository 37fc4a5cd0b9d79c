/*
 * Declares the call a component implements to inject an AuthActivity's dependencies.
 */
package my.bfm.app.ui.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}

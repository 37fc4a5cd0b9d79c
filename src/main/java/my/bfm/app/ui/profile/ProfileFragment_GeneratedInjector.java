/*
 * Declares the method through which a ProfileFragment receives its injected dependencies.
 */
package my.bfm.app.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}

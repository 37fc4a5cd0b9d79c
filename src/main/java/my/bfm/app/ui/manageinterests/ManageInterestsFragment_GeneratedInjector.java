/*
 * Declares one method that takes a ManageInterestsFragment so its dependencies can be injected.
 */
package my.bfm.app.ui.manageinterests;

public interface ManageInterestsFragment_GeneratedInjector {
  void injectManageInterestsFragment(ManageInterestsFragment manageInterestsFragment);
}

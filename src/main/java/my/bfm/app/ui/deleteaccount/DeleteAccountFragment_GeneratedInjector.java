/*
 * Declares one method for injecting dependencies into a DeleteAccountFragment.
 */
package my.bfm.app.ui.deleteaccount;

public interface DeleteAccountFragment_GeneratedInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}

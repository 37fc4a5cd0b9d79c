/*
 * Declares one method for injecting dependencies into a GuestLoginCTAFragment.
 */
package my.bfm.app.ui.guestlogincta;

public interface GuestLoginCTAFragment_GeneratedInjector {
  void injectGuestLoginCTAFragment(GuestLoginCTAFragment guestLoginCTAFragment);
}

/*
 * Declares one method that takes an OnAirInfoFragment so its dependencies can be injected.
 */
package my.bfm.app.ui.onairinfo;

public interface OnAirInfoFragment_GeneratedInjector {
  void injectOnAirInfoFragment(OnAirInfoFragment onAirInfoFragment);
}

/*
 * Declares one method through which a SettingsFragment receives its injected dependencies.
 */
package my.bfm.app.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

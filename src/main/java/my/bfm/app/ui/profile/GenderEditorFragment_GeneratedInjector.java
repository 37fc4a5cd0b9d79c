/*
 * Declares the method through which a GenderEditorFragment receives its injected dependencies.
 */
package my.bfm.app.ui.profile;

public interface GenderEditorFragment_GeneratedInjector {
  void injectGenderEditorFragment(GenderEditorFragment genderEditorFragment);
}

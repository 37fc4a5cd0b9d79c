/*
 * Declares the method through which a YearOfBirthEditorFragment receives its injected
 * dependencies.
 */
package my.bfm.app.ui.profile;

public interface YearOfBirthEditorFragment_GeneratedInjector {
  void injectYearOfBirthEditorFragment(
      YearOfBirthEditorFragment yearOfBirthEditorFragment);
}

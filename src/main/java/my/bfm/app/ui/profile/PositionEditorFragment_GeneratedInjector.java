/*
 * Declares the method through which a PositionEditorFragment receives its injected dependencies.
 */
package my.bfm.app.ui.profile;

public interface PositionEditorFragment_GeneratedInjector {
  void injectPositionEditorFragment(PositionEditorFragment positionEditorFragment);
}

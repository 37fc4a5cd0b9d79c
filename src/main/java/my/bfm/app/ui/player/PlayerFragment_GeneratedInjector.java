/*
 * Declares the method through which a PlayerFragment receives its injected dependencies.
 */
package my.bfm.app.ui.player;

public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}

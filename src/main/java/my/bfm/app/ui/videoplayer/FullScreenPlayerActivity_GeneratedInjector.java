/*
 * Declares the one method that injects dependencies into a given FullScreenPlayerActivity.
 */
package my.bfm.app.ui.videoplayer;

public interface FullScreenPlayerActivity_GeneratedInjector {
  void injectFullScreenPlayerActivity(FullScreenPlayerActivity fullScreenPlayerActivity);
}

/*
 * Declares the one method that injects dependencies into a given VideoPlayerFragment.
 */
package my.bfm.app.ui.videoplayer;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}

/*
 * Declares one method for injecting dependencies into a DownloadFragment.
 */
package my.bfm.app.ui.download;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}

/*
 * Hilt_ContentActionFragment.inject casts its component to this type and calls it at most once.
 */
package my.bfm.app.ui.contentaction;

/**
 * Hilt implements this on the fragment's component to fill the fragment's injected fields.
 */
public interface ContentActionFragment_GeneratedInjector {
  void injectContentActionFragment(ContentActionFragment contentActionFragment);
}

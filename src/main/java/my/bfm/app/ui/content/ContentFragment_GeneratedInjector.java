/*
 * Hilt_ContentFragment.inject casts the fragment component to this type and calls it once.
 */
package my.bfm.app.ui.content;

/**
 * Hilt implements this on the fragment's component to fill the fragment's injected fields.
 */
public interface ContentFragment_GeneratedInjector {
  void injectContentFragment(ContentFragment contentFragment);
}

/*
 * Declares one method that takes a ListingFragment so its dependencies can be injected.
 */
package my.bfm.app.ui.listing;

public interface ListingFragment_GeneratedInjector {
  void injectListingFragment(ListingFragment listingFragment);
}

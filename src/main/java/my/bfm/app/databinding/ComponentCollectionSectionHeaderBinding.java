/*
 * Wraps one inflated header view tree and exposes its eight required child views as typed fields,
 * so callers avoid repeated lookups. Either inflate overload creates the tree and passes it to
 * bind. bind resolves each child by id, stops at the first one that is absent, and hands the
 * results to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. The instance holds nothing but these final references, so it stays valid only as long
 * as that view tree is in use.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class ComponentCollectionSectionHeaderBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the exact layout type; bind
   * supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addToPlaylistButton;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageButton forwardIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView imageViewWrapper;

  @NonNull
  public final ProgressBar playlistProgressBar;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView titleTextView;

  private ComponentCollectionSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addToPlaylistButton, @NonNull ImageButton downloadButton,
      @NonNull ImageButton forwardIcon, @NonNull ImageView imageView,
      @NonNull CardView imageViewWrapper, @NonNull ProgressBar playlistProgressBar,
      @NonNull ImageButton shareButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addToPlaylistButton = addToPlaylistButton;
    this.downloadButton = downloadButton;
    this.forwardIcon = forwardIcon;
    this.imageView = imageView;
    this.imageViewWrapper = imageViewWrapper;
    this.playlistProgressBar = playlistProgressBar;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollectionSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be read against; use the
    // three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollectionSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply matching layout
    // params. Attaching is done separately, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.component_collection_section_header, parent, false);
    // A true flag with a null parent fails at addView, so callers that ask to attach must also
    // pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollectionSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming that first absent view, and later views are never checked. The label and the String
    // declared after the block share a name but live in separate Java namespaces.
    missingId: {
      id = R.id.addToPlaylistButton;
      ImageButton addToPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.forwardIcon;
      ImageButton forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewWrapper;
      CardView imageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      id = R.id.playlistProgressBar;
      ProgressBar playlistProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playlistProgressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ComponentCollectionSectionHeaderBinding((ConstraintLayout) rootView,
          addToPlaylistButton, downloadButton, forwardIcon, imageView, imageViewWrapper,
          playlistProgressBar, shareButton, titleTextView);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

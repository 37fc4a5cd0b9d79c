/*
 * Turns the inflated content-action layout into typed, non-null view references that callers use
 * to fill in the sheet and react to it. inflate produces the view tree and always finishes in
 * bind, which looks up each required child by id in a fixed order. The first lookup that finds
 * nothing stops the sequence and raises an exception naming that id, so a binding exists only when
 * every child is present. All fields are final and are set once by the private constructor.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

/**
 * Binding for fragment_content_action, the content actions sheet; each action row is a wrapper
 * that takes the click, holding its icon and label.
 */
public final class FragmentContentActionBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToPlaylistImageView;

  @NonNull
  public final TextView addToPlaylistTextView;

  @NonNull
  public final LinearLayout addToPlaylistWrapper;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final LinearLayout downloadWrapper;

  @NonNull
  public final TextView guestTextView;

  @NonNull
  public final LinearLayout podcastInfoWrapper;

  @NonNull
  public final TextView programTextView;

  @NonNull
  public final LinearLayout shareWrapper;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have returned non-null
   * views.
   */
  private FragmentContentActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToPlaylistImageView, @NonNull TextView addToPlaylistTextView,
      @NonNull LinearLayout addToPlaylistWrapper, @NonNull TextView closeTextView,
      @NonNull ImageView downloadImageView, @NonNull TextView downloadTextView,
      @NonNull LinearLayout downloadWrapper, @NonNull TextView guestTextView,
      @NonNull LinearLayout podcastInfoWrapper, @NonNull TextView programTextView,
      @NonNull LinearLayout shareWrapper, @NonNull ImageView thumbnailImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addToPlaylistImageView = addToPlaylistImageView;
    this.addToPlaylistTextView = addToPlaylistTextView;
    this.addToPlaylistWrapper = addToPlaylistWrapper;
    this.closeTextView = closeTextView;
    this.downloadImageView = downloadImageView;
    this.downloadTextView = downloadTextView;
    this.downloadWrapper = downloadWrapper;
    this.guestTextView = guestTextView;
    this.podcastInfoWrapper = podcastInfoWrapper;
    this.programTextView = programTextView;
    this.shareWrapper = shareWrapper;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root view; passing true would return
    // the parent instead, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_content_action, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentActionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path below knows which id failed.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, while the normal
    // path returns from inside it.
    missingId: {
      id = R.id.addToPlaylistImageView;
      // findChildViewById is generic, so a child of the wrong class fails with ClassCastException
      // rather than taking the missing-view path.
      ImageView addToPlaylistImageView = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistImageView == null) {
        // Leaves id set to this child's id and skips every later lookup, so only the first missing
        // view is reported.
        break missingId;
      }

      id = R.id.addToPlaylistTextView;
      TextView addToPlaylistTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistTextView == null) {
        break missingId;
      }

      id = R.id.addToPlaylistWrapper;
      LinearLayout addToPlaylistWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistWrapper == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.downloadWrapper;
      LinearLayout downloadWrapper = ViewBindings.findChildViewById(rootView, id);
      if (downloadWrapper == null) {
        break missingId;
      }

      id = R.id.guestTextView;
      TextView guestTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestTextView == null) {
        break missingId;
      }

      id = R.id.podcastInfoWrapper;
      LinearLayout podcastInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (podcastInfoWrapper == null) {
        break missingId;
      }

      id = R.id.programTextView;
      TextView programTextView = ViewBindings.findChildViewById(rootView, id);
      if (programTextView == null) {
        break missingId;
      }

      id = R.id.shareWrapper;
      LinearLayout shareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shareWrapper == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentContentActionBinding((ConstraintLayout) rootView, addToPlaylistImageView,
          addToPlaylistTextView, addToPlaylistWrapper, closeTextView, downloadImageView,
          downloadTextView, downloadWrapper, guestTextView, podcastInfoWrapper, programTextView,
          shareWrapper, thumbnailImageView, titleTextView);
    }
    // Turns the numeric id into its full resource name, for example my.bfm.app:id/shareWrapper
    // when the share row is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout missing any required child fails at bind
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

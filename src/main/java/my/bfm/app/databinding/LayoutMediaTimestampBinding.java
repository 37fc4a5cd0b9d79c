/*
 * Holds typed references to the media timestamp layout: a CardView root, exposed also as
 * mediaTimeStampCardView, and a timestamp text view. inflate inflates unattached, attaches on
 * request and calls bind, which throws a NullPointerException naming the timestamp view if it is
 * absent.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class LayoutMediaTimestampBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mediaTimeStampCardView;

  @NonNull
  public final TextView timestampTextView;

  private LayoutMediaTimestampBinding(@NonNull CardView rootView,
      @NonNull CardView mediaTimeStampCardView, @NonNull TextView timestampTextView) {
    this.rootView = rootView;
    this.mediaTimeStampCardView = mediaTimeStampCardView;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the CardView root itself, which bind needs for its
    // casts.
    View root = inflater.inflate(R.layout.layout_media_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaTimestampBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The card view is the root, so no id is set for it and it cannot be reported missing.
      CardView mediaTimeStampCardView = (CardView) rootView;

      id = R.id.timestampTextView;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      return new LayoutMediaTimestampBinding((CardView) rootView, mediaTimeStampCardView,
          timestampTextView);
    }
    // Only the break reaches this point, after id was set to the timestamp view's id, so that id
    // is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

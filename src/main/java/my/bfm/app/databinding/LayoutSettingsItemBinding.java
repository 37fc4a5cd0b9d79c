/*
 * Wraps the layout_settings_item layout, whose root is a LinearLayout, and exposes six views
 * looked up by ID: two dividers, two images and two text views. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves the IDs in field order and
 * builds the binding only if all six are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fullDivider and insetDivider are typed as plain View, so any view carrying the ID is accepted;
   * only its presence is checked, not its class.
   */
  @NonNull
  public final View fullDivider;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View insetDivider;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trailingImageView;

  @NonNull
  public final TextView trailingTextView;

  private LayoutSettingsItemBinding(@NonNull LinearLayout rootView, @NonNull View fullDivider,
      @NonNull ImageView iconImageView, @NonNull View insetDivider,
      @NonNull TextView titleTextView, @NonNull ImageView trailingImageView,
      @NonNull TextView trailingTextView) {
    this.rootView = rootView;
    this.fullDivider = fullDivider;
    this.iconImageView = iconImageView;
    this.insetDivider = insetDivider;
    this.titleTextView = titleTextView;
    this.trailingImageView = trailingImageView;
    this.trailingTextView = trailingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. The root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Here the parent only
    // supplies layout parameters, and the explicit addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fullDivider;
      View fullDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullDivider == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.insetDivider;
      View insetDivider = ViewBindings.findChildViewById(rootView, id);
      if (insetDivider == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trailingImageView;
      ImageView trailingImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailingImageView == null) {
        break missingId;
      }

      id = R.id.trailingTextView;
      TextView trailingTextView = ViewBindings.findChildViewById(rootView, id);
      if (trailingTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // all six lookups have passed.
      return new LayoutSettingsItemBinding((LinearLayout) rootView, fullDivider, iconImageView,
          insetDivider, titleTextView, trailingImageView, trailingTextView);
    }
    // A missing trailingImageView, for instance, leaves R.id.trailingImageView in id, and the
    // three IDs before it are then known to be present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

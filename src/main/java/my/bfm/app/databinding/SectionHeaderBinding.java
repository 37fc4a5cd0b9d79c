/*
 * Binds the section_header layout: a ConstraintLayout root with a nested ConstraintLayout, two
 * image views and a text view, each found by ID. inflate creates the tree and delegates to bind.
 * bind looks up the four IDs in order and constructs the binding only when all are present;
 * otherwise it throws with the missing ID's resource name.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.clickWrapper. The view with that ID must be a ConstraintLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clickWrapper;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Typed as ImageView, not as a button class, so any ImageView subclass with this ID satisfies
   * bind.
   */
  @NonNull
  public final ImageView navigateButton;

  @NonNull
  public final TextView titleTextView;

  private SectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickWrapper, @NonNull ImageView iconImageView,
      @NonNull ImageView navigateButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clickWrapper = clickWrapper;
    this.iconImageView = iconImageView;
    this.navigateButton = navigateButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true; a null parent in
    // that case fails at addView.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clickWrapper;
      ConstraintLayout clickWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clickWrapper == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      ImageView navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check. A root of another type throws
      // ClassCastException only after all four children have been found.
      return new SectionHeaderBinding((ConstraintLayout) rootView, clickWrapper, iconImageView,
          navigateButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

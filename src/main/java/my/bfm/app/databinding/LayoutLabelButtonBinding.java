/*
 * Holds typed references to a card-shaped label button: a CardView root, an image and a label
 * text. labelCardView is not looked up by id but is the root itself, so only two children can be
 * missing. inflate ends in bind, which throws a NullPointerException naming the first absent
 * child.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class LayoutLabelButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView labelCardView;

  @NonNull
  public final TextView labelTextView;

  private LayoutLabelButtonBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull CardView labelCardView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelCardView = labelCardView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the CardView itself and the casts in bind apply to it.
    View root = inflater.inflate(R.layout.layout_label_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup and no id assignment: labelCardView is the same object as the root, and the cast
      // fails with ClassCastException if the root is not a CardView.
      CardView labelCardView = (CardView) rootView;

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      return new LayoutLabelButtonBinding((CardView) rootView, imageView, labelCardView,
          labelTextView);
    }
    // id is imageView's or labelTextView's id, whichever lookup broke out; the root card cannot be
    // the view reported missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

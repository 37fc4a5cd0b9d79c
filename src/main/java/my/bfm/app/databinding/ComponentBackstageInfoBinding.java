/*
 * Wraps the component_backstage_info layout, which is one TextView; bind reuses the passed view as
 * both root and titleTextView without searching for children.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.bfm.app.R;

public final class ComponentBackstageInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  private ComponentBackstageInfoBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBackstageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBackstageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; only a true attachToParent adds it to the parent, which then must not be
    // null.
    View root = inflater.inflate(R.layout.component_backstage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBackstageInfoBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView before casting; a view of another type triggers
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same instance as the root, so text set through titleTextView appears in the view that
    // getRoot returns.
    TextView titleTextView = (TextView) rootView;

    return new ComponentBackstageInfoBinding((TextView) rootView, titleTextView);
  }
}

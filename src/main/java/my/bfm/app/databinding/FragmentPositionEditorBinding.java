/*
 * Binds the position editor layout: a LinearLayout root, a clear button, an edit field, a label
 * and a nested binding for the toolbar section. The three-argument inflate inflates unattached,
 * optionally adds the root to the parent, then calls bind, which checks four ids in order and
 * throws naming the first one absent.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class FragmentPositionEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView labelTextView;

  /**
   * Holds the nested binding built from the toolbarLayout view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarProfileEditorBinding toolbarLayout;

  private FragmentPositionEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearButton, @NonNull EditText editText,
      @NonNull TextView labelTextView, @NonNull LayoutToolbarProfileEditorBinding toolbarLayout) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.editText = editText;
    this.labelTextView = labelTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root so bind can cast it; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_position_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after the toolbar view is found; an exception from this nested bind propagates
      // unchanged out of this method, skipping the message below.
      LayoutToolbarProfileEditorBinding binding_toolbarLayout = LayoutToolbarProfileEditorBinding.bind(toolbarLayout);

      // Casting requires a LinearLayout root, else ClassCastException.
      return new FragmentPositionEditorBinding((LinearLayout) rootView, clearButton, editText,
          labelTextView, binding_toolbarLayout);
    }
    // Reports only the first missing id; clearButton is checked first, so a layout lacking both
    // clearButton and editText names clearButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

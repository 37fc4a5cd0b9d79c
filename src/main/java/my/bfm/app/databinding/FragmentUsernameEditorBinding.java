/*
 * Holds typed references to the username editor layout: a LinearLayout root, a clear button, an
 * edit text, a label and the profile-editor toolbar as its own binding. Both inflate overloads
 * inflate without attaching, add the root to the parent only on request, then call bind. bind
 * checks the four children by id in the order clearButton, editText, labelTextView, toolbarLayout
 * and throws a NullPointerException naming the first missing one.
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

public final class FragmentUsernameEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LayoutToolbarProfileEditorBinding toolbarLayout;

  private FragmentUsernameEditorBinding(@NonNull LinearLayout rootView,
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
  public static FragmentUsernameEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsernameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root is always the inflated layout
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_username_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsernameEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each lookup sets id before searching, so on break id names the failing view; with both
    // editText and labelTextView absent the message names editText.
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
      // Wraps the toolbar include in its own binding so its views are reached through
      // toolbarLayout.
      LayoutToolbarProfileEditorBinding binding_toolbarLayout = LayoutToolbarProfileEditorBinding
          .bind(toolbarLayout);

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentUsernameEditorBinding((LinearLayout) rootView, clearButton, editText,
          labelTextView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the year-of-birth editor: a LinearLayout root, a label, a NumberPicker
 * from the imported picker library, the profile-editor toolbar as its own binding and a value text
 * view. Both inflate overloads finish in bind, which checks the children by id in a fixed order
 * and throws a NullPointerException naming the first one absent.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import my.bfm.app.R;

public final class FragmentYearOfBirthEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final LayoutToolbarProfileEditorBinding toolbarLayout;

  @NonNull
  public final TextView valueTextView;

  private FragmentYearOfBirthEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelTextView, @NonNull NumberPicker numberPicker,
      @NonNull LayoutToolbarProfileEditorBinding toolbarLayout, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.numberPicker = numberPicker;
    this.toolbarLayout = toolbarLayout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearOfBirthEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearOfBirthEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own LinearLayout; the parent is added to only
    // when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.fragment_year_of_birth_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearOfBirthEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      // The result is cast to NumberPicker on assignment, so a view with this id of another class
      // fails with ClassCastException rather than reaching the null check.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar binding is built before valueTextView is checked, so if valueTextView is
      // missing this binding is created and then dropped when the method throws.
      LayoutToolbarProfileEditorBinding binding_toolbarLayout = LayoutToolbarProfileEditorBinding
          .bind(toolbarLayout);

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new FragmentYearOfBirthEditorBinding((LinearLayout) rootView, labelTextView,
          numberPicker, binding_toolbarLayout, valueTextView);
    }
    // id still holds the last id assigned before the break; with only valueTextView absent, the
    // message names valueTextView even though the toolbar lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

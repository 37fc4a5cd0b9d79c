/*
 * Binds the gender editor layout, whose root is a LinearLayout, to typed references for three
 * radio buttons, the radio group around them and an included profile editor toolbar. Callers
 * either inflate the layout through one of the inflate methods or pass an existing view tree to
 * bind. Both paths end in bind, which looks up every required child and throws if any is absent.
 * Once built, the references cannot change, because every field is final and set only by the
 * private constructor.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class FragmentGenderEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own children are already
   * resolved when this object exists.
   */
  @NonNull
  public final LayoutToolbarProfileEditorBinding toolbarLayout;

  @NonNull
  public final RadioButton unspecifiedRadioButton;

  private FragmentGenderEditorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton femaleRadioButton, @NonNull RadioButton maleRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull LayoutToolbarProfileEditorBinding toolbarLayout,
      @NonNull RadioButton unspecifiedRadioButton) {
    this.rootView = rootView;
    this.femaleRadioButton = femaleRadioButton;
    this.maleRadioButton = maleRadioButton;
    this.radioGroup = radioGroup;
    this.toolbarLayout = toolbarLayout;
    this.unspecifiedRadioButton = unspecifiedRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then adds
    // the view by hand below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gender_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderEditorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break out of the labelled block leaves the ID of
    // the first missing view. For example, if only maleRadioButton is absent, the chain stops
    // before radioGroup and the message names maleRadioButton.
    int id;
    missingId: {
      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and throws its own exception if one of
      // them is missing.
      LayoutToolbarProfileEditorBinding binding_toolbarLayout = LayoutToolbarProfileEditorBinding.bind(toolbarLayout);

      id = R.id.unspecifiedRadioButton;
      RadioButton unspecifiedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (unspecifiedRadioButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. It runs only after all five lookups
      // succeed.
      return new FragmentGenderEditorBinding((LinearLayout) rootView, femaleRadioButton,
          maleRadioButton, radioGroup, binding_toolbarLayout, unspecifiedRadioButton);
    }
    // getResourceName yields the package:type/entry form, so a missing radioGroup appears in the
    // message like my.bfm.app:id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

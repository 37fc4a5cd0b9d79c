/*
 * Binds the search layout: a LinearLayout root holding a cancel button, a clear button, the text
 * field, a search icon, a results list and a placeholder view. Both inflate overloads end in bind,
 * which looks up the six ids in alphabetical order and either returns a binding whose fields are
 * all non-null or throws NullPointerException naming the first id not found.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import my.bfm.app.R;
import my.bfm.app.ui.shared.StatefulPlaceholderView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ImageView searchIconImageView;

  @NonNull
  public final StatefulPlaceholderView statefulPlaceHolderView;

  /**
   * Private, so an instance exists only after bind found every view; the fields are final and hold
   * those exact views.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull ImageButton clearButton, @NonNull EditText editText,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ImageView searchIconImageView,
      @NonNull StatefulPlaceholderView statefulPlaceHolderView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.searchIconImageView = searchIconImageView;
    this.statefulPlaceHolderView = statefulPlaceHolderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching here instead of through inflate keeps root equal to the LinearLayout itself; a
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // The break from any step lands after this block with id set to the view that failed, since
    // every step assigns id before its lookup.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      // An id found on a view of another class makes the cast at this assignment throw
      // ClassCastException, which the missing-id path does not catch.
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchIconImageView;
      ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.statefulPlaceHolderView;
      StatefulPlaceholderView statefulPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (statefulPlaceHolderView == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type fails this cast.
      return new FragmentSearchBinding((LinearLayout) rootView, cancelButton, clearButton, editText,
          recyclerView, searchIconImageView, statefulPlaceHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the component_redirect_button layout, a ConstraintLayout root holding one MaterialButton
 * with id button. inflate builds the tree and passes it to bind, which looks up the button and
 * throws, naming its id, when it is absent.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.bfm.app.R;

// viewBinding codes of component_redirect_button
public final class ComponentRedirectButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    private ComponentRedirectButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComponentRedirectButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentRedirectButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the layout's root, not parent, so
        // bind gets the ConstraintLayout. The next line attaches it only on request, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.component_redirect_button, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentRedirectButtonBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the break path can only report R.id.button. The cast below throws
        // ClassCastException for a root that is not a ConstraintLayout.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new ComponentRedirectButtonBinding((ConstraintLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

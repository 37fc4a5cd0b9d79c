/*
 * Binds the component_search layout, whose root is a MaterialCardView holding a hint TextView and
 * a search ImageView. searchCardView is taken from the root itself rather than found by id, so it
 * is the same object getRoot returns. inflate builds the tree and defers to bind, which checks the
 * two child ids and throws, naming the first one absent.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

// viewBinding codes of component_search
public final class ComponentSearchBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final MaterialCardView searchCardView;

    @NonNull
    public final ImageView searchImageView;

    private ComponentSearchBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView hintTextView, @NonNull MaterialCardView searchCardView,
            @NonNull ImageView searchImageView) {
        this.rootView = rootView;
        this.hintTextView = hintTextView;
        this.searchCardView = searchCardView;
        this.searchImageView = searchImageView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComponentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the card root, which bind
        // needs for its casts. Attaching happens afterwards only when asked, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.component_search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hintTextView;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            // No lookup or null check here: the root is cast directly, so a root of another type
            // throws ClassCastException instead of the missing-id error.
            MaterialCardView searchCardView = (MaterialCardView) rootView;

            id = R.id.searchImageView;
            ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchImageView == null) {
                break missingId;
            }

            return new ComponentSearchBinding((MaterialCardView) rootView, hintTextView,
                searchCardView, searchImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

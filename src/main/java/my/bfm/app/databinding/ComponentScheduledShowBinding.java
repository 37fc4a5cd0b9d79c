/*
 * Binds the component_scheduled_show layout: a ConstraintLayout root with a Guideline and three
 * TextViews for leading, title and subtitle text. inflate creates the tree and defers to bind,
 * which finds each child by id in the order guideline, leadingTextView, subtitleTextView,
 * titleTextView and throws on the first one missing. All fields are set once by the private
 * constructor, so a returned binding never holds null views.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

// viewBinding codes of component_scheduled_show
public final class ComponentScheduledShowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind requires the Guideline as well, so a layout lacking it fails even if every TextView is
     * present.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView leadingTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private ComponentScheduledShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull TextView leadingTextView,
            @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.leadingTextView = leadingTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComponentScheduledShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentScheduledShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching LayoutParams. attachToRoot
        // stays false so the returned view is the layout root handed to bind.
        View root = inflater.inflate(R.layout.component_scheduled_show, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentScheduledShowBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so that, after a break, getResourceName reports the view
        // that was not found. For example, it reports leadingTextView when that is the first
        // absent id.
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.leadingTextView;
            TextView leadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (leadingTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ComponentScheduledShowBinding((ConstraintLayout) rootView, guideline,
                leadingTextView, subtitleTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

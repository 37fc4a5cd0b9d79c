/*
 * Binds the component_search_result layout: a LinearLayout root with a caption wrapper, two
 * ImageViews, title and subtitle TextViews, and a nested label layout that has its own binding
 * class. inflate builds the tree and calls bind, which looks up each child by id in order, binds
 * the nested layout through LayoutLabelButtonBinding.bind, and throws naming the first missing id.
 * The resulting object exposes the nested binding rather than the label's view, so callers reach
 * the label's children through labelLayout.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

// viewBinding codes of component_search_result
public final class ComponentSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout captionWrapper;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView imageView;

    /**
     * Holds the nested binding object created from the labelLayout child, not the child view
     * itself.
     */
    @NonNull
    public final LayoutLabelButtonBinding labelLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private ComponentSearchResultBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout captionWrapper, @NonNull ImageView iconImageView,
            @NonNull ImageView imageView, @NonNull LayoutLabelButtonBinding labelLayout,
            @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.captionWrapper = captionWrapper;
        this.iconImageView = iconImageView;
        this.imageView = imageView;
        this.labelLayout = labelLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComponentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the LinearLayout root as the view returned to bind.
        // parent only supplies LayoutParams, and attaching afterwards requires it to be non-null.
        View root = inflater.inflate(R.layout.component_search_result, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentSearchResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.captionWrapper;
            LinearLayout captionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (captionWrapper == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.labelLayout;
            // Looked up as a plain View because only its presence is checked here. Its own
            // children are resolved by the nested bind two lines below.
            View labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }
            // The nested bind runs before subtitleTextView and titleTextView are looked up, and
            // nothing here catches its exceptions. A broken label layout therefore fails before
            // those two ids are checked.
            LayoutLabelButtonBinding binding_labelLayout = LayoutLabelButtonBinding.bind(labelLayout);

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

            return new ComponentSearchResultBinding((LinearLayout) rootView, captionWrapper,
                iconImageView, imageView, binding_labelLayout, subtitleTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

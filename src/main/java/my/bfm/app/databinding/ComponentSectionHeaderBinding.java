/*
 * Binds the component_section_header layout: a ConstraintLayout root containing a click wrapper
 * ConstraintLayout, a title TextView, an icon image, a trailing image, a trailing TextView and a
 * navigate image. inflate builds the tree and hands it to bind, which resolves all six children by
 * id in order and throws for the first one not found. Each field is final and assigned once, so
 * the binding always points at one inflated header.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

// viewBinding codes of component_section_header
public final class ComponentSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clickWrapper is a ConstraintLayout distinct from the root. Both have the same type, so only
     * the id lookup tells them apart.
     */
    @NonNull
    public final ConstraintLayout clickWrapper;

    @NonNull
    public final ImageView iconImageView;

    /**
     * Declared as an ImageView, not an ImageButton, so the view with this id may be any ImageView
     * subclass.
     */
    @NonNull
    public final ImageView navigateButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView trailingImageView;

    @NonNull
    public final TextView trailingTextView;

    private ComponentSectionHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clickWrapper, @NonNull ImageView iconImageView,
            @NonNull ImageView navigateButton, @NonNull TextView titleTextView,
            @NonNull ImageView trailingImageView, @NonNull TextView trailingTextView) {
        this.rootView = rootView;
        this.clickWrapper = clickWrapper;
        this.iconImageView = iconImageView;
        this.navigateButton = navigateButton;
        this.titleTextView = titleTextView;
        this.trailingImageView = trailingImageView;
        this.trailingTextView = trailingTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComponentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to resolve LayoutParams. Leaving attachToRoot false returns the
        // header root instead of parent, which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.component_section_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentSectionHeaderBinding bind(@NonNull View rootView) {
        // After a break, id names the failed lookup. For example, if trailingImageView is absent,
        // the four earlier lookups succeed and the message reports trailingImageView.
        int id;
        missingId: {
            id = R.id.clickWrapper;
            ConstraintLayout clickWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clickWrapper == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.navigateButton;
            ImageView navigateButton = ViewBindings.findChildViewById(rootView, id);
            if (navigateButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.trailingImageView;
            ImageView trailingImageView = ViewBindings.findChildViewById(rootView, id);
            if (trailingImageView == null) {
                break missingId;
            }

            id = R.id.trailingTextView;
            TextView trailingTextView = ViewBindings.findChildViewById(rootView, id);
            if (trailingTextView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. A root of another class throws
            // ClassCastException on the cast.
            return new ComponentSectionHeaderBinding((ConstraintLayout) rootView, clickWrapper,
                iconImageView, navigateButton, titleTextView, trailingImageView, trailingTextView);
        }
        // getResourceName gives the readable resource name for the message instead of the raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the sixteen named child views of the component_ranking_post layout, whose
 * root is a ConstraintLayout. inflate creates the view tree from the layout and passes it to bind.
 * bind looks up every child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The fields are final and assigned once in the private
 * constructor, so a binding refers to the views of one inflated tree and is obtained only through
 * inflate or bind.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.bfm.app.R;

// viewBinding codes of component_ranking_post
public final class ComponentRankingPostBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot with its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton addToPlaylistButton;

    /**
     * Declared as a plain View, as is rankingGradientView, so bind accepts a view of any class
     * under that id.
     */
    @NonNull
    public final View adjustMarginView;

    @NonNull
    public final LinearLayout captionContainerLayout;

    @NonNull
    public final ImageView captionImageView;

    @NonNull
    public final TextView captionTextView;

    @NonNull
    public final ImageView darkPlaybackView;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final ImageButton playbackControlButton;

    /**
     * The lookup result is cast to MaterialCardView at assignment in bind, so a view of another
     * class under this id throws ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final MaterialCardView playbackProgressWrapper;

    @NonNull
    public final ProgressBar playlistProgressBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View rankingGradientView;

    @NonNull
    public final TextView rankingTextView;

    @NonNull
    public final ImageView thumbnailImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ConstraintLayout topSectionLayout;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, so no
     * field is ever null.
     */
    private ComponentRankingPostBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton addToPlaylistButton, @NonNull View adjustMarginView,
            @NonNull LinearLayout captionContainerLayout, @NonNull ImageView captionImageView,
            @NonNull TextView captionTextView, @NonNull ImageView darkPlaybackView,
            @NonNull ImageButton moreButton, @NonNull ImageButton playbackControlButton,
            @NonNull MaterialCardView playbackProgressWrapper,
            @NonNull ProgressBar playlistProgressBar, @NonNull ProgressBar progressBar,
            @NonNull View rankingGradientView, @NonNull TextView rankingTextView,
            @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView,
            @NonNull ConstraintLayout topSectionLayout) {
        this.rootView = rootView;
        this.addToPlaylistButton = addToPlaylistButton;
        this.adjustMarginView = adjustMarginView;
        this.captionContainerLayout = captionContainerLayout;
        this.captionImageView = captionImageView;
        this.captionTextView = captionTextView;
        this.darkPlaybackView = darkPlaybackView;
        this.moreButton = moreButton;
        this.playbackControlButton = playbackControlButton;
        this.playbackProgressWrapper = playbackProgressWrapper;
        this.playlistProgressBar = playlistProgressBar;
        this.progressBar = progressBar;
        this.rankingGradientView = rankingGradientView;
        this.rankingTextView = rankingTextView;
        this.thumbnailImageView = thumbnailImageView;
        this.titleTextView = titleTextView;
        this.topSectionLayout = topSectionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type, narrowing the ViewBinding return type so callers need
        // no cast.
        return this.rootView;
    }

    @NonNull
    public static ComponentRankingPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to build
        // LayoutParams from, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentRankingPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the
        // parent's type without adding the view. It also makes inflate return the layout's own
        // root rather than parent, which bind needs for its lookups and cast.
        View root = inflater.inflate(R.layout.component_ranking_post, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ComponentRankingPostBinding bind(@NonNull View rootView) {
        // id holds the id currently being looked up. After a break out of the labeled block it
        // still names the missing view, which the error message then reports.
        int id;
        // Each failed lookup breaks out of this block and skips the return. Lookups run in
        // declaration order, so if both moreButton and titleTextView are missing, the error names
        // moreButton, the first one checked.
        missingId: {
            id = R.id.addToPlaylistButton;
            ImageButton addToPlaylistButton = ViewBindings.findChildViewById(rootView, id);
            if (addToPlaylistButton == null) {
                break missingId;
            }

            id = R.id.adjustMarginView;
            View adjustMarginView = ViewBindings.findChildViewById(rootView, id);
            if (adjustMarginView == null) {
                break missingId;
            }

            id = R.id.captionContainerLayout;
            LinearLayout captionContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (captionContainerLayout == null) {
                break missingId;
            }

            id = R.id.captionImageView;
            ImageView captionImageView = ViewBindings.findChildViewById(rootView, id);
            if (captionImageView == null) {
                break missingId;
            }

            id = R.id.captionTextView;
            TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
            if (captionTextView == null) {
                break missingId;
            }

            id = R.id.darkPlaybackView;
            ImageView darkPlaybackView = ViewBindings.findChildViewById(rootView, id);
            if (darkPlaybackView == null) {
                break missingId;
            }

            id = R.id.moreButton;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.playbackControlButton;
            ImageButton playbackControlButton = ViewBindings.findChildViewById(rootView, id);
            if (playbackControlButton == null) {
                break missingId;
            }

            id = R.id.playbackProgressWrapper;
            MaterialCardView playbackProgressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (playbackProgressWrapper == null) {
                break missingId;
            }

            id = R.id.playlistProgressBar;
            ProgressBar playlistProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (playlistProgressBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rankingGradientView;
            View rankingGradientView = ViewBindings.findChildViewById(rootView, id);
            if (rankingGradientView == null) {
                break missingId;
            }

            id = R.id.rankingTextView;
            TextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
            if (rankingTextView == null) {
                break missingId;
            }

            id = R.id.thumbnailImageView;
            ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.topSectionLayout;
            ConstraintLayout topSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (topSectionLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view. Casting rootView to
            // ConstraintLayout throws ClassCastException if bind is given a root of another type.
            return new ComponentRankingPostBinding((ConstraintLayout) rootView, addToPlaylistButton,
                adjustMarginView, captionContainerLayout, captionImageView, captionTextView,
                darkPlaybackView, moreButton, playbackControlButton, playbackProgressWrapper,
                playlistProgressBar, progressBar, rankingGradientView, rankingTextView, thumbnailImageView,
                titleTextView, topSectionLayout);
        }
        // getResourceName turns the numeric id into its full resource name (package:type/entry),
        // so the exception message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

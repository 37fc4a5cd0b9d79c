/*
 * Gives the player screen typed access to its root ScrollView, twenty-eight views found beneath
 * it, and a nested binding for the mini player section. The inflate overloads converge on the
 * three-argument form, which inflates the layout unattached, adds it to the parent on request and
 * passes the root to bind. bind walks the required ids in alphabetical order inside one labelled
 * block, building the binding only when every lookup succeeds and otherwise throwing with the name
 * of the first id that was missing.
 */
package my.bfm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.bfm.app.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout adContainerView;

  @NonNull
  public final LinearLayout bottomControlsLayout;

  @NonNull
  public final ImageButton closeAdButton;

  @NonNull
  public final ImageButton collapseButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ConstraintLayout fullPlayerContainer;

  @NonNull
  public final TextView guestTextView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageButton infoButton;

  /**
   * Unlike the other fields this holds a binding object, not a view: bind finds the view with id
   * miniPlayer and wraps it through LayoutMiniPlayerBinding.bind, so the mini player's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutMiniPlayerBinding miniPlayer;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ConstraintLayout playbackProgressLayout;

  @NonNull
  public final TextView playbackSpeedTextView;

  @NonNull
  public final ImageButton playerControlButton;

  @NonNull
  public final CardView playerControlCardView;

  @NonNull
  public final ProgressBar playerControlProgressBar;

  @NonNull
  public final ConstraintLayout playerControlsLayout;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView programTextView;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView sponsorImageView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView timeElapsedTextView;

  @NonNull
  public final TextView timeRemainingTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout titleWrapper;

  /**
   * Parameters follow the same alphabetical order as the fields, and many share a type, such as
   * the ten ImageButtons; swapping two same-typed arguments in bind, for example forwardButton and
   * rewindButton, still compiles but wires each field to the other control.
   */
  private FragmentPlayerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout adContainerView, @NonNull LinearLayout bottomControlsLayout,
      @NonNull ImageButton closeAdButton, @NonNull ImageButton collapseButton,
      @NonNull ImageButton forwardButton, @NonNull ConstraintLayout fullPlayerContainer,
      @NonNull TextView guestTextView, @NonNull LinearLayout headerContainer,
      @NonNull ImageButton infoButton, @NonNull LayoutMiniPlayerBinding miniPlayer,
      @NonNull ImageButton moreButton, @NonNull ImageButton nextButton,
      @NonNull ConstraintLayout playbackProgressLayout, @NonNull TextView playbackSpeedTextView,
      @NonNull ImageButton playerControlButton, @NonNull CardView playerControlCardView,
      @NonNull ProgressBar playerControlProgressBar,
      @NonNull ConstraintLayout playerControlsLayout, @NonNull ImageButton previousButton,
      @NonNull TextView programTextView, @NonNull ImageButton rewindButton,
      @NonNull SeekBar seekBar, @NonNull ImageButton shareButton,
      @NonNull ImageView sponsorImageView, @NonNull ImageView thumbnailImageView,
      @NonNull TextView timeElapsedTextView, @NonNull TextView timeRemainingTextView,
      @NonNull TextView titleTextView, @NonNull LinearLayout titleWrapper) {
    // Each field is final and assigned once here, so a binding keeps pointing at the same views
    // for its whole life.
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.bottomControlsLayout = bottomControlsLayout;
    this.closeAdButton = closeAdButton;
    this.collapseButton = collapseButton;
    this.forwardButton = forwardButton;
    this.fullPlayerContainer = fullPlayerContainer;
    this.guestTextView = guestTextView;
    this.headerContainer = headerContainer;
    this.infoButton = infoButton;
    this.miniPlayer = miniPlayer;
    this.moreButton = moreButton;
    this.nextButton = nextButton;
    this.playbackProgressLayout = playbackProgressLayout;
    this.playbackSpeedTextView = playbackSpeedTextView;
    this.playerControlButton = playerControlButton;
    this.playerControlCardView = playerControlCardView;
    this.playerControlProgressBar = playerControlProgressBar;
    this.playerControlsLayout = playerControlsLayout;
    this.previousButton = previousButton;
    this.programTextView = programTextView;
    this.rewindButton = rewindButton;
    this.seekBar = seekBar;
    this.shareButton = shareButton;
    this.sponsorImageView = sponsorImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.timeElapsedTextView = timeElapsedTextView;
    this.timeRemainingTextView = timeRemainingTextView;
    this.titleTextView = titleTextView;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; with no parent, the
    // layout params declared on the root in the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root itself, which bind
    // casts; attaching, if asked for, happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // A true attachToParent requires a non-null parent; through the single-argument overload this
    // branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out to the shared error path below instead
    // of repeating the throw for each of the twenty-nine ids.
    missingId: {
      // Trace: if closeAdButton and seekBar are both absent, id is set to closeAdButton on the
      // third step, the lookup returns null and the break skips everything after it, so only
      // closeAdButton is named and seekBar is never searched.
      id = R.id.adContainerView;
      // findChildViewById's result is cast to the variable's type, so an id that matches a view of
      // another class fails with ClassCastException rather than taking the missing-id path.
      LinearLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.bottomControlsLayout;
      LinearLayout bottomControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsLayout == null) {
        break missingId;
      }

      id = R.id.closeAdButton;
      ImageButton closeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAdButton == null) {
        break missingId;
      }

      id = R.id.collapseButton;
      ImageButton collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.fullPlayerContainer;
      ConstraintLayout fullPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullPlayerContainer == null) {
        break missingId;
      }

      id = R.id.guestTextView;
      TextView guestTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestTextView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.miniPlayer;
      // Fetched as a plain View because only the nested binding below uses it; its class is not
      // checked here.
      View miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }
      // Runs before moreButton and the later ids are looked up, so any exception thrown inside
      // this nested bind leaves this method at once; a missing view inside the mini player section
      // is therefore reported even if later ids here are also missing.
      LayoutMiniPlayerBinding binding_miniPlayer = LayoutMiniPlayerBinding.bind(miniPlayer);

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playbackProgressLayout;
      ConstraintLayout playbackProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgressLayout == null) {
        break missingId;
      }

      id = R.id.playbackSpeedTextView;
      TextView playbackSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedTextView == null) {
        break missingId;
      }

      id = R.id.playerControlButton;
      ImageButton playerControlButton = ViewBindings.findChildViewById(rootView, id);
      if (playerControlButton == null) {
        break missingId;
      }

      id = R.id.playerControlCardView;
      CardView playerControlCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlCardView == null) {
        break missingId;
      }

      id = R.id.playerControlProgressBar;
      ProgressBar playerControlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playerControlProgressBar == null) {
        break missingId;
      }

      id = R.id.playerControlsLayout;
      ConstraintLayout playerControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsLayout == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.programTextView;
      TextView programTextView = ViewBindings.findChildViewById(rootView, id);
      if (programTextView == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sponsorImageView;
      ImageView sponsorImageView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.timeElapsedTextView;
      TextView timeElapsedTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsedTextView == null) {
        break missingId;
      }

      id = R.id.timeRemainingTextView;
      TextView timeRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the root must be a ScrollView or this
      // cast throws ClassCastException, and the wrapped mini player binding is passed where the
      // raw view was found.
      return new FragmentPlayerBinding((ScrollView) rootView, adContainerView, bottomControlsLayout,
          closeAdButton, collapseButton, forwardButton, fullPlayerContainer, guestTextView,
          headerContainer, infoButton, binding_miniPlayer, moreButton, nextButton,
          playbackProgressLayout, playbackSpeedTextView, playerControlButton, playerControlCardView,
          playerControlProgressBar, playerControlsLayout, previousButton, programTextView,
          rewindButton, seekBar, shareButton, sponsorImageView, thumbnailImageView,
          timeElapsedTextView, timeRemainingTextView, titleTextView, titleWrapper);
    }
    // id still holds the first missing id at this point; getResourceName turns it into
    // package:type/entry form, for example ending in :id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch NullPointerException
    // from bind or either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

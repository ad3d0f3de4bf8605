/*
 * Gathers the views of the Cast expanded controls screen into one holder whose fields are all
 * fixed by the constructor, so callers reach each view by field or getter without searching the
 * view tree. Two fields alias views already passed in: overlay is the same object as
 * textViewEmptyImage, and controlsLayout is the same object as castMiniControllerContainer.
 * getAnimatedView and getControlsView hand out those same objects. Nothing here inflates or looks
 * up views; whoever calls the constructor supplies every one.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import com.airbnb.lottie.LottieAnimationView;

import org.dalririx.progress.ProgressView;

/**
 * Views of the Cast expanded controls screen: the seek bar and times, the Cast button, the
 * playback buttons, the artwork, titles and device message, and the loading indicator. The mini
 * controller container is the layout's root.
 */
public final class ActivityCustomExpandedControlsBinding {
    public final ConstraintLayout root;
    public final AppCompatSeekBar seekBar;
    public final TextView textViewCurrentTime;
    public final TextView textViewTotalDuration;
    public final ConstraintLayout castMiniControllerContainer;
    public final MediaRouteButton castButton;
    public final ImageView buttonClose;
    public final TextView boxMessageCastMiniController;
    public final ImageView buttonRewind;
    public final ImageView imageViewCastMiniControllerImage;
    public final View backgroundView;
    public final ImageView buttonSkipNext;
    public final ImageView imageButtonMute;
    public final ImageView imageButtonCastMiniControllerPlay;
    public final LottieAnimationView animationView;
    public final ImageView imageViewPlaybackArt;
    public final TextView textViewSubtitleMiniController;
    public final TextView textViewTitleMiniController;
    public final ConstraintLayout textViewEmptyImage;
    public final ImageView buttonForward;
    public final TextView castMiniControllerTitle;
    public final ProgressView castMiniControllerImageLoader;
    /** The empty-image block, which also covers the artwork until a title comes. */
    public final ConstraintLayout overlay;
    /** The mini controller container, whose constraints the transitions change. */
    public final ConstraintLayout controlsLayout;

    /** The mini controller container, under the name the transition's end action toggles it by. */
    public ConstraintLayout getControlsView() {
        return controlsLayout;
    }

    /**
     * Takes the 22 views in the fixed order shown. Two arguments of the same type, such as any of
     * the many ImageViews, can be swapped and still compile, but they then bind the wrong view, so
     * callers must keep this order.
     */
    public ActivityCustomExpandedControlsBinding(ConstraintLayout root, AppCompatSeekBar seekBar, TextView textViewCurrentTime, TextView textViewTotalDuration, ConstraintLayout castMiniControllerContainer, MediaRouteButton castButton, ImageView buttonClose, TextView boxMessageCastMiniController, ImageView buttonRewind, ImageView imageViewCastMiniControllerImage, View backgroundView, ImageView buttonSkipNext, ImageView imageButtonMute, ImageView imageButtonCastMiniControllerPlay, LottieAnimationView animationView, ImageView imageViewPlaybackArt, TextView textViewSubtitleMiniController, TextView textViewTitleMiniController, ConstraintLayout textViewEmptyImage, ImageView buttonForward, TextView castMiniControllerTitle, ProgressView castMiniControllerImageLoader) {
        this.root = root;
        this.seekBar = seekBar;
        this.textViewCurrentTime = textViewCurrentTime;
        this.textViewTotalDuration = textViewTotalDuration;
        this.castMiniControllerContainer = castMiniControllerContainer;
        this.castButton = castButton;
        this.buttonClose = buttonClose;
        this.boxMessageCastMiniController = boxMessageCastMiniController;
        this.buttonRewind = buttonRewind;
        this.imageViewCastMiniControllerImage = imageViewCastMiniControllerImage;
        this.backgroundView = backgroundView;
        this.buttonSkipNext = buttonSkipNext;
        this.imageButtonMute = imageButtonMute;
        this.imageButtonCastMiniControllerPlay = imageButtonCastMiniControllerPlay;
        this.animationView = animationView;
        this.imageViewPlaybackArt = imageViewPlaybackArt;
        this.textViewSubtitleMiniController = textViewSubtitleMiniController;
        this.textViewTitleMiniController = textViewTitleMiniController;
        this.textViewEmptyImage = textViewEmptyImage;
        this.buttonForward = buttonForward;
        this.castMiniControllerTitle = castMiniControllerTitle;
        this.castMiniControllerImageLoader = castMiniControllerImageLoader;
        // The aliases are set from the parameters rather than by new lookups. So overlay,
        // getAnimatedView and the textViewEmptyImage field all refer to one view, and a change to
        // its visibility or listeners made through any of them shows through the others.
        this.overlay = textViewEmptyImage;
        // Likewise controlsLayout and getControlsView return castMiniControllerContainer itself,
        // so constraint changes made through them apply to the container held in that field.
        this.controlsLayout = castMiniControllerContainer;
    }

    /**
     * Returns the layout passed first to the constructor; it is a separate parameter from the mini
     * controller container.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The empty-image container, which plays the default animation when tapped. */
    public ConstraintLayout getAnimatedView() {
        // Returns the same object as the overlay field.
        return textViewEmptyImage;
    }
}

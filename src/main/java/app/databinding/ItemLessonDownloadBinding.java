/*
 * Holds the views of one downloadable lesson row as final fields, set once by the public
 * constructor, which stores what it is passed without checks; with no bind method, the caller must
 * find each view. getPlaceholderView and the thumbnail field return the same ImageView, so the
 * image and the placeholder share one view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.progress.DownloadProgressView;

/**
 * Views of a downloadable lesson row: its thumbnail, title and duration, its watched bar, and the
 * download icon, indicator, size and action button.
 */
public final class ItemLessonDownloadBinding {
    /**
     * Called rootView rather than root; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final View downloadIcon;
    public final ImageView thumbnail;
    public final ImageView playIcon;
    /**
     * The download indicator, a DownloadProgressView distinct from the plain progressBar below.
     */
    public final DownloadProgressView progressView;
    public final TextView sizeText;
    public final FrameLayout sizeContainer;
    public final TextView durationText;
    public final ProgressBar progressBar;
    public final FrameLayout actionButton;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final View separator;

    /**
     * Argument order matches the field order.
     */
    public ItemLessonDownloadBinding(ConstraintLayout rootView, View downloadIcon, ImageView thumbnail, ImageView playIcon, DownloadProgressView progressView, TextView sizeText, FrameLayout sizeContainer, TextView durationText, ProgressBar progressBar, FrameLayout actionButton, ImageView statusIcon, TextView titleText, View separator) {
        this.rootView = rootView;
        this.downloadIcon = downloadIcon;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.progressView = progressView;
        this.sizeText = sizeText;
        this.sizeContainer = sizeContainer;
        this.durationText = durationText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.separator = separator;
    }

    /** The thumbnail, which shows the placeholder art while the lesson has no image. */
    public ImageView getPlaceholderView() {
        // Returns the thumbnail itself, not a separate view, so setting the placeholder replaces
        // whatever image the thumbnail shows.
        return thumbnail;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

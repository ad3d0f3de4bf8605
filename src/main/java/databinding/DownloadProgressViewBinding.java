package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.progress.RoundedProgressBar;

/**
 * Holds the views of the download progress view: its root, the inner state image and the
 * rounded progress bar. The root is passed twice, as root and as the progress layout.
 */
public final class DownloadProgressViewBinding {
    public final ConstraintLayout root;
    public final ImageView downloadProgressInnerImage;
    public final RoundedProgressBar downloadProgressRoundedBar;
    public final ConstraintLayout downloadProgressLayout;

    public DownloadProgressViewBinding(ConstraintLayout root, ImageView downloadProgressInnerImage,
            RoundedProgressBar downloadProgressRoundedBar, ConstraintLayout downloadProgressLayout) {
        this.root = root;
        this.downloadProgressInnerImage = downloadProgressInnerImage;
        this.downloadProgressRoundedBar = downloadProgressRoundedBar;
        this.downloadProgressLayout = downloadProgressLayout;
    }

    /** The rounded progress bar, as the lesson rows name it. */
    public RoundedProgressBar getProgressBar() {
        return downloadProgressRoundedBar;
    }
}

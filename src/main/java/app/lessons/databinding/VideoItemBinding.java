package app.lessons.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.dalririx.R;
import org.dalririx.progress.DownloadProgressView;
import org.dalririx.view_more.ViewMoreTextView;

/**
 * Views of a lesson row: the loading shimmer, the thumbnail with its play/pause icon, the title,
 * duration, watched progress and expandable description, the download controls and the locked
 * overlay. The holder's content layout is the download controls' area (a tap acts on the lesson's
 * download as its state says) and its thumbnail container the download button (a tap starts the
 * download); a tap elsewhere on the row plays the lesson.
 */
public final class VideoItemBinding {
    public final View root;
    public final View shimmer;
    public final View contentLayout;
    public final View thumbnailContainer;
    public final ImageView thumbnail;
    public final ImageView playPauseIcon;
    public final TextView title;
    public final TextView duration;
    public final ProgressBar progressBar;
    public final ViewMoreTextView description;
    public final ImageView expandIcon;
    public final ImageView downloadIcon;
    public final ImageView pauseIcon;
    public final ImageView lockIcon;
    public final ImageView downloadDoneIcon;
    public final DownloadProgressView downloadProgress;
    public final View lockedOverlay;

    private VideoItemBinding(View root, View shimmer, View contentLayout, View thumbnailContainer,
            ImageView thumbnail, ImageView playPauseIcon, TextView title, TextView duration,
            ProgressBar progressBar, ViewMoreTextView description, ImageView expandIcon,
            ImageView downloadIcon, ImageView pauseIcon, ImageView lockIcon, ImageView downloadDoneIcon,
            DownloadProgressView downloadProgress, View lockedOverlay) {
        this.root = root;
        this.shimmer = shimmer;
        this.contentLayout = contentLayout;
        this.thumbnailContainer = thumbnailContainer;
        this.thumbnail = thumbnail;
        this.playPauseIcon = playPauseIcon;
        this.title = title;
        this.duration = duration;
        this.progressBar = progressBar;
        this.description = description;
        this.expandIcon = expandIcon;
        this.downloadIcon = downloadIcon;
        this.pauseIcon = pauseIcon;
        this.lockIcon = lockIcon;
        this.downloadDoneIcon = downloadDoneIcon;
        this.downloadProgress = downloadProgress;
        this.lockedOverlay = lockedOverlay;
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static VideoItemBinding bind(View rootView) {
        return new VideoItemBinding(rootView,
                requireChild(rootView, R.id.video_item_shimmer),
                requireChild(rootView, R.id.video_item_download_container),
                requireChild(rootView, R.id.video_item_download_icon),
                requireChild(rootView, R.id.video_item_thumbnail),
                requireChild(rootView, R.id.video_item_play_pause_icon),
                requireChild(rootView, R.id.video_item_title),
                requireChild(rootView, R.id.video_item_duration),
                requireChild(rootView, R.id.video_item_progress_bar),
                requireChild(rootView, R.id.video_item_description),
                requireChild(rootView, R.id.video_item_expand_icon),
                requireChild(rootView, R.id.video_item_download_icon),
                requireChild(rootView, R.id.video_item_pause_icon),
                requireChild(rootView, R.id.video_item_lock_icon),
                requireChild(rootView, R.id.video_item_download_done_icon),
                requireChild(rootView, R.id.video_item_download_progress),
                requireChild(rootView, R.id.video_item_locked_overlay));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChild(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}

/*
 * Holds the ten views of one My courses row in public final fields, set once by the constructor,
 * so code that fills a row reads each view straight from the fields without looking it up again
 * and cannot swap a view afterwards.
 */
package courses.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.dalririx.progress.DownloadProgressView;

/**
 * Holds the views of one row of My courses: teacher, start date, options icon, cover, download
 * progress, progress label and bar, certificate container, download icon and title.
 */
public final class MyCourseBinding {
    public final TextView teacherName;
    public final TextView startsAtText;
    public final ImageView optionsIcon;
    public final ImageView cover;
    public final DownloadProgressView downloadProgress;
    public final TextView progressLabel;
    public final ProgressBar progressBar;
    public final FrameLayout certificateContainer;
    public final ImageView downloadIcon;
    public final TextView titleText;

    /**
     * The parameters are positional and follow the field order; four of them are TextViews and
     * four are ImageView or layout views, so passing two of the same type in the wrong order still
     * compiles but binds the wrong views.
     */
    public MyCourseBinding(TextView teacherName, TextView startsAtText, ImageView optionsIcon,
            ImageView cover, DownloadProgressView downloadProgress, TextView progressLabel,
            ProgressBar progressBar, FrameLayout certificateContainer, ImageView downloadIcon,
            TextView titleText) {
        this.teacherName = teacherName;
        this.startsAtText = startsAtText;
        this.optionsIcon = optionsIcon;
        this.cover = cover;
        this.downloadProgress = downloadProgress;
        this.progressLabel = progressLabel;
        this.progressBar = progressBar;
        this.certificateContainer = certificateContainer;
        this.downloadIcon = downloadIcon;
        this.titleText = titleText;
    }
}

/*
 * Gathers the next-course card's views from its inflated MotionLayout root so callers can set
 * titles, thumbnail and buttons through fields. inflate builds the layout and passes the root to
 * bind, which looks up the nine child views from one id table and casts each to its field type by
 * position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.imageview.ShapeableImageView;

import org.dalririx.R;
import org.dalririx.buttons.Button;

/**
 * Views of next_course_binge_watching_view, the card that offers the next course when a course
 * ends: its thumbnail with a play button, the course and lesson titles and numbers, the lesson
 * duration, the start button and the close button. The root runs the card's transitions.
 */
public final class NextCourseBingeWatchingViewBinding {
    public final MotionLayout root;
    public final ShapeableImageView videoThumbnail;
    public final ImageView playButton;
    public final ImageView closeButton;
    public final TextView courseNumberTitle;
    public final TextView courseTitle;
    public final TextView lessonNumberTitle;
    public final TextView courseLessonTitle;
    public final TextView lessonDuration;
    public final Button startCourseButton;

    private NextCourseBingeWatchingViewBinding(MotionLayout root, ShapeableImageView videoThumbnail, ImageView playButton, ImageView closeButton, TextView courseNumberTitle, TextView courseTitle, TextView lessonNumberTitle, TextView courseLessonTitle, TextView lessonDuration, Button startCourseButton) {
        this.root = root;
        this.videoThumbnail = videoThumbnail;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.courseNumberTitle = courseNumberTitle;
        this.courseTitle = courseTitle;
        this.lessonNumberTitle = lessonNumberTitle;
        this.courseLessonTitle = courseLessonTitle;
        this.lessonDuration = lessonDuration;
        this.startCourseButton = startCourseButton;
    }

    /**
     * Returns the MotionLayout itself, so callers run the card's transitions on it directly.
     */
    public MotionLayout getRoot() {
        return root;
    }

    public static NextCourseBingeWatchingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; the root is added by hand when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.next_course_binge_watching_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static NextCourseBingeWatchingViewBinding bind(View rootView) {
        // Positions in this array are the indexes the casts below use: videoThumbnail is 0 and
        // startCourseButton is 8, so reordering or inserting an id means shifting every later
        // cast.
        int[] ids = {R.id.videoThumbnail, R.id.playButton, R.id.closeButton, R.id.courseNumberTitle, R.id.courseTitle, R.id.lessonNumberTitle, R.id.courseLessonTitle, R.id.lessonDuration, R.id.startCourseButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The loop stops at the first null, so a missing courseTitle (index 4) is reported
            // even if later ids are also missing.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A view of the wrong type under an id, such as a plain TextView at startCourseButton,
        // throws ClassCastException here rather than the missing-view message.
        return new NextCourseBingeWatchingViewBinding((MotionLayout) rootView, (ShapeableImageView) views[0], (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (Button) views[8]);
    }
}

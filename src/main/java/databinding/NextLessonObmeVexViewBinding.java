/*
 * Binds the next-lesson card from its MotionLayout root. inflate creates the layout, and bind
 * first checks that all five child ids are present, then looks each one up again to fill the
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.imageview.ShapeableImageView;

import org.dalririx.R;
import org.dalririx.buttons.PlayButton;

/**
 * Views of view_next_lesson_obme_vex: the next lesson's card shown over the player near the end
 * of a lesson.
 */
public final class NextLessonObmeVexViewBinding {
    public final MotionLayout root;
    /**
     * This is always the same object as root, because the constructor assigns both from one
     * argument.
     */
    public final MotionLayout motionLayout;
    public final TextView nextLessonText;
    public final TextView nextLessonTitleText;
    public final TextView nextUnitNumberText;
    public final ShapeableImageView videoThumbnail;
    public final PlayButton playButton;

    private NextLessonObmeVexViewBinding(MotionLayout root, TextView nextLessonText, TextView nextLessonTitleText,
            TextView nextUnitNumberText, ShapeableImageView videoThumbnail, PlayButton playButton) {
        this.root = root;
        this.motionLayout = root;
        this.nextLessonText = nextLessonText;
        this.nextLessonTitleText = nextLessonTitleText;
        this.nextUnitNumberText = nextUnitNumberText;
        this.videoThumbnail = videoThumbnail;
        this.playButton = playButton;
    }

    /** Inflates the layout into [parent], attached to it when [attachToParent] is true. */
    public static NextLessonObmeVexViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params
        // while still returning the root itself; the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.view_next_lesson_obme_vex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the layout, naming the first view it lacks. */
    public static NextLessonObmeVexViewBinding bind(View view) {
        int[] ids = {R.id.nextLessonText, R.id.nextLessonTitleText, R.id.nextUnitNumberText, R.id.videoThumbnail, R.id.playButton};
        // Checking every id before building means the constructor never receives a null, and the
        // first id missing in array order is the one named.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // Each view is found a second time here, and findViewById's generic return fills each
        // typed parameter, so a view of the wrong class throws ClassCastException at this call.
        return new NextLessonObmeVexViewBinding((MotionLayout) view, view.findViewById(R.id.nextLessonText),
                view.findViewById(R.id.nextLessonTitleText), view.findViewById(R.id.nextUnitNumberText),
                view.findViewById(R.id.videoThumbnail), view.findViewById(R.id.playButton));
    }
}

/*
 * Holds the views of one course summary row as final fields, each set once by the public
 * constructor. There is no bind method, so the code that creates it must find every view itself
 * and pass it in, and getRoot hands back the root it was given.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the course summary row: icon and text of the level, tasks, child courses, final project, lessons, resources and units, in a ConstraintLayout root.
 */
public final class CourseSummaryBinding {
    public final ConstraintLayout root;
    public final ImageView levelIcon;
    public final TextView levelText;
    public final ImageView tasksIcon;
    public final TextView tasksText;
    public final ImageView aldaRenIcon;
    public final TextView aldaRenText;
    public final ImageView finalProjectIcon;
    public final TextView finalProjectText;
    public final ImageView lessonIcon;
    public final TextView lessonText;
    public final ImageView resourcesIcon;
    public final TextView resourcesText;
    public final ImageView unitsIcon;
    public final TextView unitsText;

    /**
     * Takes each icon before its text, in the order level, tasks, aldaRen, final project, lesson,
     * resources, units; values are stored as passed with no null check, so a missing view shows up
     * only later as a null field.
     */
    public CourseSummaryBinding(ConstraintLayout root, ImageView levelIcon, TextView levelText, ImageView tasksIcon, TextView tasksText, ImageView aldaRenIcon, TextView aldaRenText, ImageView finalProjectIcon, TextView finalProjectText, ImageView lessonIcon, TextView lessonText, ImageView resourcesIcon, TextView resourcesText, ImageView unitsIcon, TextView unitsText) {
        this.root = root;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.tasksIcon = tasksIcon;
        this.tasksText = tasksText;
        this.aldaRenIcon = aldaRenIcon;
        this.aldaRenText = aldaRenText;
        this.finalProjectIcon = finalProjectIcon;
        this.finalProjectText = finalProjectText;
        this.lessonIcon = lessonIcon;
        this.lessonText = lessonText;
        this.resourcesIcon = resourcesIcon;
        this.resourcesText = resourcesText;
        this.unitsIcon = unitsIcon;
        this.unitsText = unitsText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

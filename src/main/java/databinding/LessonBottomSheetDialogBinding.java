package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the lesson actions sheet (layout lesson_bottom_sheet_dialog): play, remove, retry and
 * cancel download.
 */
public final class LessonBottomSheetDialogBinding {
    public final ConstraintLayout root;
    public final TextView lessonDialogCancelDownload;
    public final TextView lessonDialogPlay;
    public final TextView lessonDialogRemove;
    public final TextView lessonDialogRetryDownload;
    /** The layout variant the sheet was built with; 0 for the only one. */
    public final int variant;

    public LessonBottomSheetDialogBinding(ConstraintLayout root, TextView lessonDialogCancelDownload, TextView lessonDialogPlay, TextView lessonDialogRemove, TextView lessonDialogRetryDownload, int variant) {
        this.root = root;
        this.lessonDialogCancelDownload = lessonDialogCancelDownload;
        this.lessonDialogPlay = lessonDialogPlay;
        this.lessonDialogRemove = lessonDialogRemove;
        this.lessonDialogRetryDownload = lessonDialogRetryDownload;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

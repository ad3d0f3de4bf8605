package app.course.handlers

import android.view.View

/** The part of a downloaded lesson's row that shows its download status: [statusView] fades out once the download completes. */
class LessonRowState(val statusView: View)

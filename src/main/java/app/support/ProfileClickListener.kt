package app.support

/** The listener of a follower row, under the name the row takes it by: the follow lists' header view. */
typealias ProfileClickListener = lesson.ui.LessonHeaderView

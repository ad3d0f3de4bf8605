package app.course.rows

/** The file row's progress click (index 0: the holder's listener drops the file's download), under the name the holder builds it by. */
typealias CancelTasksClickListener = ItemClickListener

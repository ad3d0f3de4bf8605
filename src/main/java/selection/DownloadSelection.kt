package selection

import app.downloads.lessons.SelectionActions

/** The selection actions of the lesson downloads list, under the names that screen imports. */
val selectLesson = SelectionActions.selectLesson
val selectedOptions = SelectionActions.selectedOptions
val selectionMode = SelectionActions.selectionMode

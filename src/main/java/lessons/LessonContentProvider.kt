package lessons

import lessons.model.LessonPick

/** A lesson screen's content, which follows the lesson the user picks. */
interface LessonContentProvider {
    val lessonProgressContentProvider: LessonProgressContentProvider

    /** Shows the content and progress of each picked lesson. */
    interface LessonProgressContentProvider {
        fun onLessonPickedReceive(lessonPick: LessonPick)
    }
}

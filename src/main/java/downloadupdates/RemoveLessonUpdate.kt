package downloadupdates

import app.lessons.list.LessonRow
import app.paging.Labeled

/** The lesson rows ([items]) without the row of lesson [lessonId], whose download was deleted. */
class RemoveLessonUpdate(lessonId: Int, items: List<Labeled>) :
    List<Labeled> by items.filterNot({ row -> row is LessonRow && row.lessonId == lessonId })

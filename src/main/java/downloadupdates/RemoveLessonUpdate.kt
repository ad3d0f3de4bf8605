package downloadupdates

import app.lessons.list.LessonRow
import app.paging.Labeled

/** The lesson rows ([items]) with lesson [lessonId]'s download deleted: its row shows no download, so it offers it again. */
class RemoveLessonUpdate(lessonId: Int, items: List<Labeled>) : List<Labeled> by items.map({ row ->
    if (row is LessonRow && row.lessonId == lessonId) row.copy(downloadStatusAndProgress = null) else row
})

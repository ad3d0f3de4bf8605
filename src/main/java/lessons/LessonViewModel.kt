package lessons

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import org.dalririx.downloadmanager.data.entities.LessonDownload

/** How loading a downloaded lesson ended. */
sealed class LessonState

/** The lesson and the row that shows it. */
data class LessonLoaded(val lesson: LessonDownload, val item: Any) : LessonState()

data class LessonLoadFailed(val message: String) : LessonState()

/** A downloaded lesson's view model: [lessonState] holds the lesson loaded, [contentItemMapper] builds its row. */
class LessonViewModel(val contentItemMapper: ContentItemMapper) : BaseViewModel() {

    val lessonState = MutableLiveData<LessonState>()

    /** Builds the row that shows a lesson of a course's content. */
    fun interface ContentItemMapper {
        fun map(
            videoId: Int,
            title: String?,
            description: String?,
            videoItem: Any?,
            imageUrl: String,
            lessonId: Int?,
            courseId: Int?
        ): Any
    }
}

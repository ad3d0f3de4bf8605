package lessonitems

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoSubtitle

/**
 * A lesson row of a lessons list: lesson [lessonId] titled [title], with [video], the lesson's
 * video and the files it plays from (filled in once they are loaded).
 */
@Parcelize
data class LessonItem(
    val lessonId: Int,
    override val title: String,
    val video: LessonVideo?,
) : Labeled {

    override val id: Int get() = R.layout.adapter_lesson

    override val key: String get() = lessonId.toString()
}

/** A lesson's video [id]: its streams, subtitles and thumbnail urls, empty until loaded. */
@Parcelize
data class LessonVideo(
    val id: Int,
    val videoAssets: List<VideoAsset>? = null,
    val subtitles: List<VideoSubtitle>? = null,
    val thumbnails: List<String>? = null,
) : Parcelable

package app.lessons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.downloads.viewstate.BaseViewState
import downloads2.LessonDownloadFlow
import app.media.playback.MediaItemMapper
import app.storage4.RatingStore
import app.courses6.VideoItemUseCase
import app.courses6.VideoProgressUseCase
import base.BaseViewModel
import app.sync.SyncData as Logger2

/**
 * Exposes view state for lesson playback. syncData is public so actions outside this class can
 * sync progress through it.
 */
class LessonPlaybackViewModel (
    private val getLessonDownload: LessonDownloadFlow,
    private val courseToMediaItemMapper: MediaItemMapper,
    val proactiveRatingsTimer: RatingStore,
    private val getPercentageOfLessonConsumed: VideoProgressUseCase,
    val saveProgressUseCase: VideoItemUseCase,
    val syncData: Logger2
  ) : BaseViewModel() {

    private val mutableState = MutableLiveData<BaseViewState>()
    /**
     * Read-only view of mutableState, so only this view model can post new states.
     */
    val state: LiveData<BaseViewState> = mutableState

    /** Reads a downloaded lesson, for the offline player screen. */
    val getLessonDownloadUseCase: LessonDownloadFlow get() = getLessonDownload

    /** Saves how far a downloaded lesson's video was watched. */
    val videoProgressUseCase: VideoProgressUseCase get() = getPercentageOfLessonConsumed

    /** Shows the downloaded [lesson], with the media item that plays it from its files. */
    fun showLesson(lesson: org.dalririx.downloadmanager.data.entities.LessonDownload) {
        val video = lesson.videoItem
        mutableState.value = app.downloads.viewstate.DetailLessonSuccessViewState(lesson, courseToMediaItemMapper.createMediaItem(
            video?.id ?: 0, lesson.lessonBody, lesson.lessonTitle, video, video?.thumbnailUrl, lesson.lessonId, lesson.courseId))
    }

  }

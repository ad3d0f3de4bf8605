/*
 * Holds the video item repository and error mapper, and fixes result delivery to the Android
 * main-thread scheduler, which is fetched once per instance.
 */
package app.courses.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.video.VideoItemRepository

class VideoItemUseCase(
    val videoItemRepository: VideoItemRepository,
    val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
}

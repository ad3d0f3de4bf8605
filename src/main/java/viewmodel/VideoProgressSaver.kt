package viewmodel

import app.courses.downloads.SelvoLiaViewModel
import io.reactivex.rxjava3.functions.BiConsumer
import network.pause.PauseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Saves the course player's progress on the server once the signed-in user is known: the current
 * video's position in seconds, at the time of saving; nothing is saved for a signed-out user or
 * when the user could not be loaded. The audio it was watched in ([language], [isOriginalAudio])
 * and [percentProgress] are not part of the saved progress.
 */
class VideoProgressSaver(
    private val viewModel: SelvoLiaViewModel,
    private val positionMs: Int,
    private val durationMs: Int,
    language: String?,
    isOriginalAudio: Boolean,
    percentProgress: Double
) : BiConsumer<String?, Throwable?>, KoinComponent {

    private val pauseRepository: PauseRepository by inject()

    override fun accept(userName: String?, error: Throwable?) {
        if (error != null || userName.isNullOrEmpty()) return
        val videoItemId = viewModel.playlist().getOrNull(viewModel.selectedVideo.value ?: return)?.videoId ?: return
        val trackedAt = (System.currentTimeMillis() / 1000L).toInt()
        viewModel.disposables.add(
            pauseRepository.pause(videoItemId, positionMs / 1000, trackedAt).ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.onProgressSaved(videoItemId, positionMs / 1000, durationMs / 1000) }, { viewModel.onProgressSaveFailed(it) })
        )
    }
}

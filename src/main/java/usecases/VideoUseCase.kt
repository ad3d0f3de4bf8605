package usecases

import app.media.MediaItem
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/**
 * Finds the item the course player plays at a position of its playlist, the lessons it last
 * posted; a position outside the playlist ends in IndexOutOfBoundsException.
 */
class VideoUseCase(private val playlist: () -> List<MediaItem>) {

    /** The course played and the position in its playlist. */
    data class Params(val course: Course?, val position: Int)

    fun execute(params: Params): Single<MediaItem> = Single.fromCallable { playlist()[params.position] }
}

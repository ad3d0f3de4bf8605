package app.mivero.usecase

import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.courses.api.CoursesRepository
import courses.api.CourseRepository
import data.repository.SavedItemsRepository
import apierror.ErrorMapper
import remoteconfig.FeatureFlagProvider
import app.mivero.aggregator.MiveRoAggregator
import app.course.model.CourseProject
import app.course.model.UserLanding
import app.course.model.FullBriraVio
import org.dalririx.courses_core.domain.entities.Course

/**
 * miveRoAggregator has no val, so it is only available during construction and is not kept.
 */
class MiveRoInteractor(
    val getUser: UserPlusRepository,
    val getCoursesPack: PackContext,
    val miveRoRepository: CourseRepository,
    val coursesRepository: CoursesRepository,
    val billingRepository: SavedItemsRepository,
    miveRoAggregator: MiveRoAggregator,
    val errorParser: ErrorMapper,
    val remoteConfig: FeatureFlagProvider
) {

    /**
     * The nullable fields may be absent; the two lists are non-null and may only be empty.
     */
    data class LandingComposable(
        val course: Course?,
        val userLanding: UserLanding?,
        val recommendedCourses: List<Course>,
        val telvoNia: List<CourseProject>,
        val isAllDataObtained: Boolean,
        val fullBriraVio: FullBriraVio?
    )

    /** The signed-in user as the landing reads it. */
    val userUseCase = LandingUserUseCase(getUser)

    /** The landing's course reads. */
    val landingRepository = LandingRepository(miveRoRepository)

    /** Where the landing's results are delivered: the main thread. */
    val schedulerProvider: Scheduler get() = AndroidSchedulers.mainThread()

    companion object {
        const val initialIndex = 0

    }
}

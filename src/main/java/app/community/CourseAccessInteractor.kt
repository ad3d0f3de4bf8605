/*
 * Builds a course's full access info by pairing its loaded access data with whether the current
 * user is an admin.
 */
package app.community

import io.reactivex.rxjava3.core.Single
import app.course.repository.ProgressSource
import courses.access.FullCourseAccessInfo
import domain.user.UserRepository
import rx.RxUtils

class CourseAccessInteractor(
    private val userRepository: UserRepository,
    private val getCourseAccessInfoDataRepository: ProgressSource
) {

    /**
     * Zips the two Singles into one mapped result, wrapped by RxUtils; a failing user flow counts
     * as not admin, while a failing access load still fails the whole result.
     */
    fun observeCourseAccess(courseId: Int): Single<FullCourseAccessInfo> {
        return RxUtils.wrapSingle(
            Single.zip(
                getCourseAccessInfoDataRepository.loadItem(courseId),
                userRepository.getUserFlow()
                    .map(CourseIdMapper)
                    .onErrorReturnItem(false),
                { courseAccess, courseAdmin ->
                    CourseAccessInfoDomainMapper.map(courseAccess, courseAdmin)
                }
            )
        )
    }

    /** The course access source, under the name the access callbacks read it by. */
    val repository: ProgressSource get() = getCourseAccessInfoDataRepository
}

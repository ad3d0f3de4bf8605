package app.community

import Da.p_2
import app.course.repository.ProgressSource
import domain.user.UserRepository
import ra.o_2
import rx.RxUtils

class CourseAccessInteractor(
    private val userRepository: UserRepository,
    private val getCourseAccessInfoDataRepository: ProgressSource
) {

    /**
     * courseId only selects the access info; admin status comes from the user flow via
     * CourseIdMapper, whatever the course.
     */
    fun observeCourseAccess(courseId: Int): p_2 {
        return RxUtils.wrapSingle(
            o_2.o(
                getCourseAccessInfoDataRepository.loadItem(courseId),
                userRepository.getUserFlow()
                    .f(CourseIdMapper)
                    .h(false),
                { courseAccess, courseAdmin ->
                    CourseAccessInfoDomainMapper.map(courseAccess, courseAdmin)
                }
            )
        )
    }
}

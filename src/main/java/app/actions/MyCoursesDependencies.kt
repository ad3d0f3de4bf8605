package app.actions

import app.util.supplier.UserPlusRepository
import app.util.supplier.userFlow
import course.listing.CourseListDependencies
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import user.User2

/**
 * What the my-courses list reloads from: the signed-in user (whose id must be known) and the
 * purchased courses' pages ([courses]); results arrive on the main thread ([schedulers]).
 */
class MyCoursesDependencies(val courses: CourseListDependencies, private val users: UserPlusRepository) {

    /** Where the signed-in user's id is read. */
    val userIdSource: MyCoursesDependencies get() = this

    /** The signed-in user, whose id the reload checks. */
    fun getUserId(): Single<User2> = users.repository.userFlow

    val schedulers: Scheduler get() = AndroidSchedulers.mainThread()
}

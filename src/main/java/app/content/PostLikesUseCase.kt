/*
 * Pairs a CourseContentApi and an ErrorMapper with a main-thread scheduler, and defines Params
 * that name the post by id.
 */
package app.content

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.remote2.CourseContentApi

class PostLikesUseCase(
    val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    data class Params(
        val postId: Int
    )
}

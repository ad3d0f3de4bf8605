package courses.api.service

import app.domain.model.PlanState
import app.domain.model.VideoData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import operators.DoOnNextObservable
import reactive.operators.Flow

/**
 * Every member returns a reactive type (Flow, Single, Completable or DoOnNextObservable), so
 * results reach callers through those types rather than as plain values.
 */
interface CourseRepository {

    fun fetchCourses(
        language: String?,
        userPlan: String?,
        authToken: String?,
    ): Flow

    fun observePlanState(): Single<PlanState>

    fun fetchString(): Single<String>

    fun search(
        query: String,
        categoryId: String,
    ): Flow

    fun clearCache(): Completable

    fun fetchVideoData(): Single<VideoData>

    fun submit(value: String): Completable

    fun aggregate(
        first: String,
        second: String,
    ): Flow

    fun fetch(): Single<*>

    fun find(id: String): DoOnNextObservable
}

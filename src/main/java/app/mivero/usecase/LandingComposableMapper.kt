/*
 * Turns a LandingComposable into a MiveRo, requiring course and userLanding to be non-null and
 * passing the other four values through unchanged; a missing required value raises
 * RuntimeException.
 */
package app.mivero.usecase

import app.course.model.MiveRo
import io.reactivex.rxjava3.functions.Function

internal class LandingComposableMapper(private val interactor: MiveRoInteractor) : Function<MiveRoInteractor.LandingComposable, MiveRo> {
    override fun apply(t: MiveRoInteractor.LandingComposable) = MiveRo(
        t.course ?: throw RuntimeException("Course is null"),
        t.userLanding ?: throw RuntimeException("User is null"),
        t.recommendedCourses,
        t.telvoNia,
        t.fullBriraVio,
        t.isAllDataObtained
    )
}

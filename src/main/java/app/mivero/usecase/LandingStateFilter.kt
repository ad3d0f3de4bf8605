/*
 * Accepts a LandingComposable only when course and userLanding are both non-null, the two values
 * LandingComposableMapper requires.
 */
package app.mivero.usecase

import io.reactivex.rxjava3.functions.Predicate

internal class LandingStateFilter(private val interactor: MiveRoInteractor) : Predicate<MiveRoInteractor.LandingComposable> {
    override fun test(t: MiveRoInteractor.LandingComposable) = t.course != null && t.userLanding != null
}

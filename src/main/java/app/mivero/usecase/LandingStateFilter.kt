package app.mivero.usecase

import ua.k_2

internal class LandingStateFilter(private val interactor: MiveRoInteractor) : k_2<MiveRoInteractor.LandingComposable> {
    /**
     * Passes only items with both course and userLanding set, so the mapper's null throws never
     * fire.
     */
    override fun e(t: MiveRoInteractor.LandingComposable) = t.course != null && t.userLanding != null
}

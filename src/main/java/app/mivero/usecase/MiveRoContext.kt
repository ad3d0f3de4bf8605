package app.mivero.usecase

/**
 * Carries a single MiveRoInteractor and holds no other state.
 */
class MiveRoContext(val landing :MiveRoInteractor)

package resetdata

/** The store of the user's cached and saved data, that ResetHandler is built with. */
interface ResetRepository

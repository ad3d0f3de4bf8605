package progress

/** Saves a watched video item's progress: the lesson player's use case under this name. */
typealias SaveProgressUseCase = app.courses6.VideoItemUseCase

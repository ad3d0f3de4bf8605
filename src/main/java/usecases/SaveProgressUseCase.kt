package usecases

/** Works out the progress of the video just watched in the course player, under this name. */
typealias SaveProgressUseCase = app.courses6.VideoProgressUseCase

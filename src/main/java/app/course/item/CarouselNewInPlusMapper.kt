package app.course.item

/**
 * The "new in Plus" carousel view model's mapper, built without dependencies (Koin gives it as the
 * tag generator); the carousel's callback (app.callbacks2.MultiCallback kind 1) builds the rows
 * itself, so the view model only holds it.
 */
class CarouselNewInPlusMapper

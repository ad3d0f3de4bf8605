package app.course.item

/**
 * Turns the courses new in Plus into the carousel's rows; the carousel view model and the tag
 * generator hold one, built without dependencies.
 */
class CarouselNewInPlusMapper

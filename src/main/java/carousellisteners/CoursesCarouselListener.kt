package carousellisteners

/** Told which page of a course carousel is shown: the carousel view's index listener. */
typealias CoursesCarouselListener = app.course.item.IndexListener

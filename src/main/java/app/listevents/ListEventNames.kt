package app.listevents

/** Adding the course to a list failed a first time: the dialog offers a retry. */
typealias CourseAdditionFirstTryError = CourseAdditionToTheListFirstTryErrorEvent

/** Adding the course to the same list failed again. */
typealias CourseAdditionSecondTryError = CourseAdditionToTheListSecondTryErrorEvent

/** The course was added to the named list. */
typealias CourseAdditionSuccess = CourseAdditionToTheListSuccessEvent

/** The course already stands in the list. */
typealias CourseAlreadyInList = CourseAlreadyInTheListEvent

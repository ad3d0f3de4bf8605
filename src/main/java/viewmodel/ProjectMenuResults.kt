package viewmodel

/** A finished share request's result, under the name the project menu subscribes with. */
typealias ShareCompletedAction = projects.list.ResultLogger

/** A failed share request's error, under the name the project menu subscribes with. */
typealias ShareErrorHandler = errors.ErrorLogger

/** A finished edit request's result, under the name the project menu subscribes with. */
typealias EditCompletedAction = projects.list.ResultLogger

/** A failed edit request's error, under the name the project menu subscribes with. */
typealias EditErrorHandler = errors.ErrorLogger

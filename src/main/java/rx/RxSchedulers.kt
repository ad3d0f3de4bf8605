package rx

/** The stream helpers, under the name the project menu schedules its requests by. */
typealias RxSchedulers = RxUtils

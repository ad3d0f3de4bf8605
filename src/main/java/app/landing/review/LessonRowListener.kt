package app.landing.review

/** The review list's callbacks (a full review's author clicked), under the name the reviews adapter imports them by. */
typealias LessonRowListener = landing.review.ReviewCallbacks

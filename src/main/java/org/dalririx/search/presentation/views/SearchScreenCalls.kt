package org.dalririx.search.presentation.views

import app.course4.TrackingSource
import app.tracking10.LessonTracker
import io.reactivex.rxjava3.core.Single

/** Tracks a course opened from the search results, with the tracked text of the place it was opened from. */
fun LessonTracker.trackCourseClick(courseId: String, origin: String, listId: Int?): Single<Unit> =
    loadCourse(courseId, TrackingSource.values().firstOrNull { it.toTrackingValue() == origin }, listId)

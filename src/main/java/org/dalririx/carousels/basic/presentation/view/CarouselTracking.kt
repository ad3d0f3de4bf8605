package org.dalririx.carousels.basic.presentation.view

import app.course4.TrackingSource
import app.tracking10.LessonTracker
import io.reactivex.rxjava3.core.Single

/** Tracks a course card opened from a carousel, with the place and the carousel's section. */
fun LessonTracker.track(itemId: String, trackingSource: TrackingSource?, sectionId: Int?): Single<Unit> =
    loadCourse(itemId, trackingSource, sectionId)

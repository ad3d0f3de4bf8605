package org.dalririx.discover.presentation.views

import app.course4.TrackingSource
import app.courses.datasource.CourseLocalSource
import app.download.listeners.AlertAction
import app.download.listeners.PeldeRoListener
import app.tracking10.LessonTracker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import session.SessionManagerAlias

/*
 * The discover screen's calls on its view model's collaborators, in the forms the screen makes
 * them.
 */

/** Saves the banner (alert) as dismissed, so it is left out of the next loads. */
fun CourseLocalSource.dismissBanner(id: String): Completable = deleteCourse(id)

/** Tracks a click on a banner or its closing. */
fun PeldeRoListener.track(action: AlertAction, alertId: String) = onLessonClicked(action, alertId)

/** Tracks that the discover page was viewed, with its screen. */
fun PeldeRoListener.trackImpressions() = onRetry()

/** Tracks a course opened from the discover screen, with the tracked text of the place it was opened from. */
fun LessonTracker.execute(courseId: String, origin: String, listId: Int?): Single<Unit> =
    loadCourse(courseId, TrackingSource.values().firstOrNull { it.toTrackingValue() == origin }, listId)

/** Emits whenever the user signs in or out. */
fun SessionManagerAlias.observeLoginChanges(): Observable<Boolean> = observeSessionState()

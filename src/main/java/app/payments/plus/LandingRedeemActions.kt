package app.payments.plus

import app.content3.NavigationOrigin
import app.mivero.MiveRoViewModel
import tracking.PurchaseResult

/**
 * The landing's own course was bought with [credits] Plus credits: the landing loads it again,
 * now bought, as after any purchase on it.
 */
fun MiveRoViewModel.onCreditsRedeemed(credits: String) {
    val redeemedCourse = course ?: return
    landingLogger.logMessage("Course ${redeemedCourse.id} redeemed for $credits credits")
    onPurchaseSuccessfulLanding(redeemedCourse.id, PurchaseResult.PURCHASE_SUCCESS)
}

/** Tracks that the user goes on to the course [courseId] from [origin]. */
fun MiveRoViewModel.trackNavigation(courseId: Int, origin: NavigationOrigin) = trackCourseView(courseId, origin)

package org.dalririx.discoverslider.presentation.views

import analytics.AnalyticsEvents
import app.navigation.AppNavigator
import app.tracking9.EventTracker
import login.LoginView
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.koin.core.component.get
import session.auth.SessionManager

/** Opens the landing page of the course [slug] (its id as text), presented as [presentationModel] says. */
fun PlayerActivity.navigateWithOrigin(slug: String, presentationModel: CoursePresentationModel) =
    AppNavigator(this).openCourseDetail(slug.toInt())

/** Opens the followed course [slug] to watch it; [allSeenLessonsSlugs] are the lessons already seen. */
fun PlayerActivity.navigate(slug: String, allSeenLessonsSlugs: List<String> = emptyList()) =
    AppNavigator(this).openSelvoLia(slug.toInt())

/** Tracks that the user plays or continues a course from a list. */
fun PlayerActivity.trackCoursePlayOrContinue(
    nid: Int,
    slugName: String,
    courseName: String,
    subjectPrimary: String,
    subjectTags: List<String>,
) = get<EventTracker>().track(
    AnalyticsEvents,
    "course_play_or_continue",
    "nid" to nid,
    "slug_name" to slugName,
    "course_name" to courseName,
    "subject_primary" to subjectPrimary,
    "subject_tags" to subjectTags.joinToString(","),
)

/**
 * Gives the player the login prompt of the first of [loginViews]: a signed-out viewer is told what
 * signing in gives (title and body), a signed-in one sees the post-login title.
 */
fun PlayerActivity.configureLogin(loginViews: List<LoginView>) {
    val loginView = loginViews.firstOrNull() ?: return
    val signedIn = get<SessionManager>().getAccessToken().isNotEmpty()
    playerView?.contentDescription = if (signedIn) {
        loginView.postTitle
    } else {
        listOf(loginView.preNonSubscribersTitle, loginView.preNonSubscribersBody).filter { it.isNotEmpty() }.distinct().joinToString("\n")
    }
}

package app.callbacks

import app.core.context.DateTimeContext
import app.theme.badges.BadgeStyles
import app.util3.RelativeDateFormatter
import org.koin.java.KoinJavaComponent
import session.auth.SessionManager

// What the course detail's row builder (CallbackHandler kind 3) reads from the detail's DateTimeContext.

/** The badges of the course title. */
val DateTimeContext.badgeStyles: BadgeStyles get() = tagGenerator

/** Formats the reviews' dates. */
val DateTimeContext.reviewsFormatter: RelativeDateFormatter get() = dateUtils

/** The current session, which the highlighted badge depends on. */
val DateTimeContext.userSession: SessionManager get() = KoinJavaComponent.get(SessionManager::class.java)

/*
 * Groups a RelativeDateFormatter, a TimeProvider and BadgeStyles as three public read-only
 * properties.
 */
package app.core.context

import app.theme.badges.BadgeStyles
import app.util3.RelativeDateFormatter
import time.TimeProvider

class DateTimeContext(
    val dateUtils: RelativeDateFormatter,
    val timeProvider: TimeProvider,
    val tagGenerator: BadgeStyles,
)

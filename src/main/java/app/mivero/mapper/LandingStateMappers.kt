package app.mivero.mapper

import app.action.LandingDataState
import app.action.LandingState
import app.action.LoadData
import app.action.ViewMode
import app.course.mapping.toLandingInfo
import app.course.model.FullBriraVio
import app.locale.LocaleProvider
import app.theme.badges.BadgeStyles
import app.util3.RelativeDateFormatter
import org.dalririx.courses_core.domain.entities.Course
import time.TimeProvider

/**
 * The landing's data state for [actualCourse]. What is not given again (the lists, the pack
 * [alsalor], the [viewMode] and the [verticalScrollOffset]) is kept from this state. Null while
 * there is no course.
 */
fun LandingDataState?.toLandingDataState(
    actualCourse: Course?,
    alsalor: FullBriraVio? = (this as? LoadData)?.fullBriraVio,
    viewMode: ViewMode = this?.viewMode ?: ViewMode.DefaultMode,
    verticalScrollOffset: Float = (this as? LoadData)?.verticalScrollOffset ?: 0f
): LandingDataState? {
    val course = actualCourse ?: return null
    val previous = this as? LoadData
    return LoadData(
        course,
        previous?.recommendedCourses.orEmpty(),
        previous?.telvoNia.orEmpty(),
        alsalor,
        viewMode,
        verticalScrollOffset
    )
}

/**
 * The purchase area's state for [course], built by the landing info mapper; [show] asks for the
 * trailer to play (null keeps the last request). Null while there is no course.
 */
fun LandingState?.toLandingState(
    dateUtils: RelativeDateFormatter,
    locale: LocaleProvider,
    course: Course?,
    show: Boolean?,
    timeProvider: TimeProvider,
    purchaseStatus: BadgeStyles
): LandingState? = toLandingInfo(this, dateUtils, locale, course, show, timeProvider, purchaseStatus)

/*
 * Immutable header data: title, cover, colour and avatar strings, teacher details, course count
 * and type, and the most recently viewed video. Only teacher and openCourseForPlusHeader may be
 * null.
 */
package app.events4

import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.Teacher

data class SelvoLiaHeaderState(
        val title: String,
        val cover: String,
        val placeholderColor: String,
        val avatar: String,
        val teacher: Teacher?,
        val teacherId: String,
        val coursesCount: Int,
        val courseType: SpecializationStateBase,
        val openCourseForPlusHeader: UiEvent?,
        val mostRecentViewedVideo: MostRecentViewedVideo
)

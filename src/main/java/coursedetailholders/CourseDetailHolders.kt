package coursedetailholders

import android.content.Context
import app.course.CourseRequirementsRow
import app.course.CourseRow
import app.course.description.CourseDescriptionFields
import app.description.DescriptionRow
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.Course
import org.koin.java.KoinJavaComponent

/** The course detail's description row: the short description, with the full one behind "see more". */
object CourseDescriptionHolder {
    operator fun invoke(course: Course): CourseRow =
        CourseRow.DataRow(
            shortDescriptionMd = course.courseDescription?.shortDescription.orEmpty(),
            course = course,
            descriptionMd = course.courseDescription?.descriptionMd.orEmpty(),
        )
}

/** The course detail's requirements row, or null when the course names none. */
object CourseRequirementsHolder {
    operator fun invoke(course: Course): CourseRequirementsRow? =
        course.courseDescription?.prerequisitesMd?.takeIf { it.isNotBlank() }?.let { CourseRequirementsRow(it) }
}

/** The course detail's row on what the course project is, or null when the course tells nothing about it. */
object CourseProjectHolder {
    operator fun invoke(course: Course): DescriptionRow? =
        course.courseDescription?.whatIsCourseProjectMd?.takeIf { it.isNotBlank() }?.let {
            CourseDescriptionFields(
                fulldescription = it,
                description = KoinJavaComponent.get<Context>(Context::class.java).getString(R.string.course_what)
            )
        }
}

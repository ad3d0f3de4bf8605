package app.content2

import app.paging.Labeled
import app.plan.factory.PlanItemFactory
import app.profile.labels.ProfileCourseEmptyRow
import app.profile.labels.ProfileCourseLabelRow
import org.dalririx.courses_core.domain.entities.Course

/**
 * Merge two list of courses with the given course to labeled mapper using the given labels.
 * The on going label is added when the on going list is not empty; the completed label is added
 * only when both lists are not empty. The courses of every non null list are mapped and added.
 * If nothing was added then an empty row is added.
 */

val courseListsMerger: (List<Course>?, List<Course>?, String, Boolean) -> List<Labeled> =  { onGoingCourses, completedCourses, userName, isLoggedUser ->
    val unifiedListWithLabel = mutableListOf<Labeled>()

    onGoingCourses?.let {
        if(it.isNotEmpty()) {
            unifiedListWithLabel.add(ProfileCourseLabelRow(R.string.single_teacher_profile_on_going_courses_label))
        }
        unifiedListWithLabel.addAll(it.map(courseToCard))
    }

    completedCourses?.let {
        // The completed label only separates completed courses from on-going ones. When on-going
        // is null or empty, completed courses appear without a label.
        if (onGoingCourses?.isNotEmpty() == true && it.isNotEmpty()) {
            unifiedListWithLabel.add(ProfileCourseLabelRow(R.string.single_teacher_profile_completed_courses_label))
        }
        unifiedListWithLabel.addAll(it.map(courseToCard))
    }

    if (unifiedListWithLabel.isEmpty()) {
        // This happens when both lists are null or empty.
        unifiedListWithLabel.add(ProfileCourseEmptyRow(userName, isLoggedUser))
    }

    unifiedListWithLabel
}

/**
 * Simple mapper for a given Course to a Labeled.
 */
val courseToCard: (Course) -> Labeled =  { course ->
    with(course) {
        // teacherName and teacherId are null when the course has no teacher.
        PlanItemFactory.create(
                id = id,
                title = title,
                teacherName = teacher?.fullNameOrPermalink,
                cover = cover,
                colorPlaceHolder = colorPlaceHolder,
                userAccess = userAccess,
                certificateDownloadUrl = certificateDownloadUrl,
                mainCategory = mainCategory,
                teacherId = teacher?.id?.toInt()
        )
    }
}

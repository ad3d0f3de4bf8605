package org.dalririx.discoverslider.presentation.views

import android.view.View
import android.widget.TextView
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.Course

/** How the course landing opens: the default presentation is the only one. */
enum class CoursePresentationModel {
    PRESENTATION_DEFAULT
}

/** A course's identity: its numeric id as humanId. */
data class CourseUnitId(val humanId: Int)

/** The key a course is opened by; here the course id as text. */
data class CourseSlug(val value: String)

data class CourseTitles(val mainTitle: String)

data class CourseUnit(val id: CourseUnitId, val slug: CourseSlug, val titles: CourseTitles)

/**
 * A course of the slider with what its row needs: the course, the user's state with it, its main
 * category as subject and the other categories as tags, and the lessons it holds and those seen.
 */
data class SliderCourse(
    val unit: CourseUnit,
    val state: CourseState,
    val mainSubject: String,
    val subjectTags: List<String>,
    val allSlugSequence: List<String>?,
    val allSeenSequenceSlugs: List<String>,
) {
    companion object {
        /** A course that is out is FOLLOW or FOLLOWED once bought; a "released" one (start date ahead) is coming soon. */
        fun from(course: Course): SliderCourse {
            val followed = course.purchasedByUser == true || course.userAccess == true
            val comingSoon = course.aasmState == "released"
            val state = when {
                comingSoon && followed -> CourseState.COMING_SOON_FOLLOWED
                comingSoon -> CourseState.COMING_SOON_FOLLOW
                followed -> CourseState.FOLLOWED
                else -> CourseState.FOLLOW
            }
            val slug = course.id.toString()
            return SliderCourse(
                unit = CourseUnit(CourseUnitId(course.id), CourseSlug(slug), CourseTitles(course.title.orEmpty())),
                state = state,
                mainSubject = course.mainCategoryName.orEmpty(),
                subjectTags = course.categories.orEmpty().map { it.title },
                allSlugSequence = if (followed) listOf(slug) else null,
                allSeenSequenceSlugs = emptyList(),
            )
        }
    }
}

/** A course row of the slider: its title and the follow/continue button. */
data class CourseViewRecyclerItem(val model: SliderCourse) : RecyclerViewAdapter.Item {
    override val layoutRes: Int get() = R.layout.slider_course_row
    override val clickableIds: List<Int> get() = listOf(R.id.course_action_button)

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.slider_course_title).text = model.unit.titles.mainTitle
        view.findViewById<TextView>(R.id.course_action_button).setText(
            when (model.state) {
                CourseState.FOLLOWED -> R.string.slider_course_continue
                CourseState.COMING_SOON_FOLLOWED -> R.string.follow_button_following
                else -> R.string.slider_course_follow
            }
        )
    }
}

/** A category row of the slider: its title. */
data class CategoryViewRecyclerItem(val title: String) : RecyclerViewAdapter.Item {
    override val layoutRes: Int get() = R.layout.slider_category_row

    override fun bind(view: View) {
        (view as TextView).text = title
    }
}

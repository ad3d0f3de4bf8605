/*
 * Displays a course summary row as a set of icon and text pairs. The init block looks up every
 * required child view, failing on the first one missing, and packs them into a
 * CourseSummaryBinding. bindItem then builds each line from string resources and the row's fields.
 * setTextOrHide hides an icon together with its text when that line is empty. The final project
 * pair follows only hasFinalProject, and the root's elevation follows hasViewElevation.
 */
package course.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.databinding.CourseSummaryBinding
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.util.toHoursMinutes
import app.viewholder5.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout

class CourseSummaryViewHolder(root: View) : BaseViewHolder<Identifiable>(root) {

    /**
     * Assigned once in init, only after every lookup has succeeded.
     */
    private val binding: CourseSummaryBinding

    init {
        // Looks up a required child view and fails with the name of the first missing one
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Lookups run in this order, so the exception names the first missing id in this sequence.
        val levelIcon: ImageView = requireView(R.id.icon_level)
        val levelText: TextView = requireView(R.id.text_level)
        val tasksIcon: ImageView = requireView(R.id.icon_tasks)
        val tasksText: TextView = requireView(R.id.text_tasks)
        val aldaRenIcon: ImageView = requireView(R.id.icon_child_courses)
        val aldaRenText: TextView = requireView(R.id.text_child_courses)
        val finalProjectIcon: ImageView = requireView(R.id.icon_final_project)
        val finalProjectText: TextView = requireView(R.id.text_final_project)
        val lessonIcon: ImageView = requireView(R.id.icon_lesson)
        val lessonText: TextView = requireView(R.id.text_lesson)
        val resourcesIcon: ImageView = requireView(R.id.icon_resources)
        val resourcesText: TextView = requireView(R.id.text_resources)
        // The title view is only checked for presence; it is not kept in the binding.
        requireView<TextView>(R.id.text_summary_title)
        val unitsIcon: ImageView = requireView(R.id.icon_unit_count)
        val unitsText: TextView = requireView(R.id.text_unit_count)
        // The root must be a ConstraintLayout, or this cast throws.
        binding = CourseSummaryBinding(
            root as ConstraintLayout,
            levelIcon,
            levelText,
            tasksIcon,
            tasksText,
            aldaRenIcon,
            aldaRenText,
            finalProjectIcon,
            finalProjectText,
            lessonIcon,
            lessonText,
            resourcesIcon,
            resourcesText,
            unitsIcon,
            unitsText,
        )
    }

    override fun bindItem(item: Identifiable) {
        // Any other row type throws ClassCastException here.
        val courseSummaryRow = item as CourseSummaryRow
        // Despite its name, ctx holds the root's Resources, which supply every string below.
        val ctx = binding.root.resources

        // Child Courses
        val aldaRenText = when {
            // Shown only for a positive count; zero or a negative count gives an empty string,
            // which hides the pair.
            courseSummaryRow.aldaRenCount > 0 -> ctx.getString(R.string.s_active_courses, courseSummaryRow.aldaRenCount)
            else -> ""
        }
        setTextOrHide(aldaRenText, binding.aldaRenText, binding.aldaRenIcon)

        // Lessons
        val (hours, minutes) = courseSummaryRow.overallVideoDuration.toHoursMinutes()
        // This line is never blanked here, unlike the counted lines, so its visibility depends
        // only on the formatted resource text.
        val lessonsText = ctx.getString(R.string.summary_s_course_videos, courseSummaryRow.courseLessonCount, hours, minutes)
        setTextOrHide(lessonsText, binding.lessonText, binding.lessonIcon)

        // Resources
        val resourcesText = when {
            // This tests != 0 rather than > 0, so unlike the child course line, a negative count
            // is still shown.
            courseSummaryRow.courseResourcesCount != 0 -> ctx.getString(R.string.s_course_resources, courseSummaryRow.courseResourcesCount)
            else -> ""
        }
        setTextOrHide(resourcesText, binding.resourcesText, binding.resourcesIcon)

        // Tasks
        val blueprintsText = when {
            courseSummaryRow.tasksCount != 0 -> ctx.getString(R.string.summary_s_course_blueprints, courseSummaryRow.tasksCount)
            else -> ""
        }
        setTextOrHide(blueprintsText, binding.tasksText, binding.tasksIcon)

        // Level
        val levelText = ctx.getString(R.string.summary_level, courseSummaryRow.courseEducationalLevel)
        // The level line is always formatted, even for an empty level string, so this pair is not
        // hidden because of an empty field.
        setTextOrHide(levelText, binding.levelText, binding.levelIcon)

        // Units
        val unitsText = when {
            courseSummaryRow.unitsCount != 0 -> ctx.getString(R.string.s_units, courseSummaryRow.unitsCount)
            else -> ""
        }

        // Units are shown only for specializations: when isSpecialization is false the text is
        // blanked even if unitsCount is, say, 4.
        val actualUnitsText = if(courseSummaryRow.isSpecialization) unitsText else ""
        setTextOrHide(actualUnitsText, binding.unitsText, binding.unitsIcon)

        // Project
        val finalProjectText: TextView = binding.finalProjectText
        val finalProjectIcon: ImageView = binding.finalProjectIcon
        // No text is set for the project pair here; only its visibility changes.
        if (courseSummaryRow.hasFinalProject) {
            setVisible(finalProjectIcon)
            setVisible(finalProjectText)
        } else {
            setGone(finalProjectIcon)
            setGone(finalProjectText)
        }

        binding.root.apply {
            // Flat rows reset elevation to zero so an earlier raised binding does not carry over.
            if(courseSummaryRow.hasViewElevation) {
                elevation = context.resources.getDimension(R.dimen.course_line_card_elevation_margin)
            }else{
                elevation = 0F
            }
        }
    }

    /**
     * Icon and text are shown or hidden together. Text is assigned only when non-empty, so a
     * hidden view keeps its previous text.
     */
    private fun setTextOrHide(text: String, view: TextView, icon: ImageView) {
        if (text.isEmpty()) {
            setGone(view)
            setGone(icon)
        } else {
            setVisible(view)
            view.text = text
            setVisible(icon)
        }
    }
}

/*
 * Binds a UnitRow into a two-text row: the title goes into owner, drawn in a circle, and the
 * subtitle goes into data. The circle is filled for finished units and outlined otherwise.
 */
package app.lessons.list

import android.view.View
import app.lessons.list.UnitRowBinding as ProjectMenuBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class UnitRowViewHolder(val view: View) : BaseViewHolder<Identifiable>(view) {
    private val binding = ProjectMenuBinding.bind(view)

    override fun bindItem(item: Identifiable) {
        // Items must be UnitRow; anything else throws ClassCastException.
        val unitRow = item as UnitRow
        val isProject = unitRow.isFinalProject
        val defaultTitle: String
        val defaultSubtitle: String
        // Final projects use fixed string resources and ignore unitNumber and unitName.
        if (isProject) {
            defaultTitle = context.getString(R.string.final_project_title)
            defaultSubtitle = context.getString(R.string.final_project_subtitle)
        } else {
            defaultSubtitle = unitRow.unitName
            val unitNumber = unitRow.unitNumber
            // isProject is always false in this branch, so the specialization flag alone picks the
            // format; both formats take unitNumber.
            defaultTitle = when {
                !isProject && unitRow.isSpecializationCourse ->
                    context.getString(R.string.course_unit_specialization, unitNumber)

                else -> context.getString(R.string.linear_course_unit, unitNumber)
            }
        }
        binding.owner.text = defaultTitle
        binding.data.text = defaultSubtitle
        binding.run {
            // Each branch sets both background and text appearance, so a reused holder keeps no
            // style from its previous unit.
            when (unitRow.isFinished) {
                true -> {
                    owner.setBackgroundResource(R.drawable.background_circle)
                    owner.setTextAppearance(R.style.TextAppearance_Great_Body3)
                }

                false -> {
                    owner.setBackgroundResource(R.drawable.background_circle_outline)
                    owner.setTextAppearance(R.style.TextAppearance_Great_Body1)
                }
            }
        }
    }
}

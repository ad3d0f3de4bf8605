/*
 * View holder that finds the title text view once at construction, wraps it in a binding, and on
 * each bind fills it with an empty-courses message.
 */
package app.profile.labels

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ItemHeaderProfileLabelBinding
import app.course.mapping.findChildViewById
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class ProfileLabelViewHolder(view: View): BaseViewHolder<Identifiable>(view) {
    val rootView: View = view
    val labelBinding: ItemHeaderProfileLabelBinding

    init {
        // A layout without label_title fails here with a NullPointerException naming the missing
        // resource.
        val labelTitle = findChildViewById(view, R.id.label_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.label_title))
            )
        // The root of the layout is a ConstraintLayout
        view as ConstraintLayout
        labelBinding = ItemHeaderProfileLabelBinding(labelTitle, 3)
    }

    override fun bindItem(item: Identifiable) {
        // Items must be ProfileCourseEmptyRow, otherwise this cast throws; an isCurrentProfile of
        // null or false picks the message that includes the username.
        item as ProfileCourseEmptyRow
        labelBinding.run {
            (labelTitle as TextView).text =
                if (item.isCurrentProfile == true) context.getString(R.string.profile_self_title_empty_courses)
                else context.getString(R.string.profile_title_empty_courses, item.username)
        }
    }
}

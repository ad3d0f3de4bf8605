/*
 * Renders a CourseRequirementsRow's prerequisites markdown into a single TextView. The view is
 * found once in init. The Markwon with the headings qualifier is fetched lazily from Koin and
 * reused on every bind, and setTextWithoutImages renders the markdown without images.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.course

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.views.ViewLookup as ViewBindingUtils
import app.markdown.di.MarkdownQualifiers
import app.paging.Identifiable
import app.util.setTextWithoutImages
import app.viewholder5.BaseViewHolder
import databinding.CourseRequirementsBinding
import koin.koin
import koin.KoinAware
import koin.ScopedKoinAware
import io.noties.markwon.Markwon

class CourseRequirementsViewHolder(
    view: View
) : BaseViewHolder<Identifiable>(view), KoinAware {
    private val binding: CourseRequirementsBinding

    init {
        // Every view of the layout must be present, as with a generated view binding
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val description = ViewBindingUtils.findChildViewById(view, 2131363172) as TextView? ?: missingView(2131363172)
        // This view is only checked for presence; a layout without it makes construction throw.
        ViewBindingUtils.findChildViewById(view, 2131363472) as TextView? ?: missingView(2131363472)
        view as LinearLayout
        binding = CourseRequirementsBinding(description)
    }

    /**
     * Uses the holder's Koin scope when it is ScopedKoinAware, otherwise the root scope.
     * SYNCHRONIZED ensures only one Markwon is created per holder.
     */
    private val markdownLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopedKoinAware) scope else koin.scopeRegistry.rootScope)
            .get(Markwon::class, MarkdownQualifiers.headingsMarkwonQualifier, null) as Markwon
    }

    override fun bindItem(item: Identifiable) {
        // An item of any other type throws ClassCastException.
        val row = item as CourseRequirementsRow
        markdownLazy.value.setTextWithoutImages(binding.description, row.preRequisitesMd)
    }
}

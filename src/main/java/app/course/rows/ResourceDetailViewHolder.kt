/*
 * Binds a ResourceDetailRow into a layout with two text views. The title is set as plain text, and
 * the body is passed to an HtmlTextRenderer that is resolved through Koin on first bind. Views are
 * looked up once in the constructor, so a missing view fails when the holder is created rather
 * than when it binds.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.course.rows

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.course.handlers.TextPairBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import htmlrender.HtmlTextRenderer
import koin.koin
import koin.KoinAware
import koin.ScopedKoinAware

/**
 * View Holder class in order to load data to show attachment -html item-
 * We set every data into they TextViews and their extra features like the link
 */
internal class ResourceDetailViewHolder(
    private val rootView: View
) : BaseViewHolder<Identifiable>(rootView), KoinAware {

    /**
     * Resolved on first use from the component's own scope when it is scoped, otherwise from
     * Koin's root scope; the same renderer is then reused for every later bind.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinAware = this
        val scope = if (component is ScopedKoinAware) {
            component.scope
        } else {
            component.koin.scopeRegistry.rootScope
        }
        scope.get(HtmlTextRenderer::class, null, null) as HtmlTextRenderer
    }

    private val binding: TextPairBinding = run {
        val subtitle = rootView.findViewById<TextView>(R.id.comment_row_text)
            ?: throw missingViewError(R.id.comment_row_text)
        val title = rootView.findViewById<TextView>(R.id.comment_row_username)
            ?: throw missingViewError(R.id.comment_row_username)
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        rootView as ConstraintLayout
        TextPairBinding(
            title,
            subtitle
        )
    }

    /**
     * Main binder for set every data in the view
     */
    override fun bindItem(item: Identifiable) {
        // Any item other than ResourceDetailRow throws ClassCastException here.
        item as ResourceDetailRow
        with(binding) {
            title.text = item.resourceTitle

            // A null body becomes an empty string, so the renderer always gets a non-null text.
            val safeBody = item.body.orEmpty()

            viewModelLazy.value.renderHtml(subtitle, safeBody)
        }
    }

    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

}

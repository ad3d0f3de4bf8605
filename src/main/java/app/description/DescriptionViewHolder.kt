/*
 * Binds a DescriptionRow to a three-view layout: the title as plain text, the description as
 * Markdown with its images removed, and the first image link loaded into the image view. bindViews
 * looks up the views once when the holder is constructed and throws if any is missing. The Markwon
 * renderer is resolved from Koin on first use and reused after that.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.description

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewTriple
import app.course.mapping.CommonUtils
import app.markdown.di.MarkdownQualifiers
import app.paging.ListItem
import app.viewholder5.BaseViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class DescriptionViewHolder(val view: View) : BaseViewHolder<ListItem>(view), KoinComponent {
    /**
     * Uses the holder's own Koin scope when it is a KoinScopeComponent, otherwise the root scope.
     * It asks for the Markwon under the headings qualifier.
     */
    private val markwon by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(io.noties.markwon.Markwon::class, MarkdownQualifiers.headingsMarkwonQualifier, null) as io.noties.markwon.Markwon
    }
    val binding = bindViews(view)

    override fun bindItem(item: ListItem) {
        val descriptionRow = item as DescriptionRow
        (binding.third as TextView).text = descriptionRow.title
        val renderer = markwon
        val descriptionView = binding.first as TextView
        var description = descriptionRow.descriptionMd ?: ""
        // Markdown images are cut out of the text and their links collected.
        val imageRegex = Regex("(?<alt>!\\[[^\\]]*\\])\\((?<filename>.*?)(?=\\\"|\\))\\)")
        val media = ArrayList<String>()
        // findAll runs over the string as it was before the loop, so later replacements don't
        // shift the matches. A repeated image is collected twice, even though the first replace
        // already removed every copy.
        for (match in imageRegex.findAll(description)) {
            // Every image is cut out of the text and collected. For "Hi ![a](x.png)" the
            // text becomes "Hi " and media is ["x.png"].
            if (match.range.first >= 0) {
                description = description.replace(match.value, "")
                // The link is the text between the match's first "(" and the next ")".
                var link = match.value.substringAfter("(")
                val end = link.indexOf(")")
                if (end != -1) {
                    link = link.substring(0, end)
                }
                media.add(link)
            }
        }
        renderer.setMarkdown(descriptionView, description)
        // Only the first collected link is used. It is passed to a kind 0 DescriptionAction along
        // with a check that it is non-empty.
        media.firstOrNull()?.let {
            CommonUtils.invokeIf(DescriptionAction(this, 0, it), it.isNotEmpty())
        }
    }

    companion object {
        // Looks up the layout's child views the way a generated view binding does.
        private fun bindViews(view: View): ViewTriple {
            // missingId always holds the ID currently being looked up, so the exception names the
            // first view that was not found.
            var missingId = 2131361953
            val descriptionView = CommonUtils.findChildViewById(view, 2131361953) as TextView?
            if (descriptionView != null) {
                missingId = 2131362509
                val imageView = CommonUtils.findChildViewById(view, 2131362509) as ImageView?
                if (imageView != null) {
                    missingId = 2131363472
                    val titleView = CommonUtils.findChildViewById(view, 2131363472) as TextView?
                    if (titleView != null) {
                        // The root view must be the layout's ConstraintLayout.
                        view as ConstraintLayout
                        // The order is description, image, title, and bindItem and
                        // DescriptionAction rely on first, second and third matching it.
                        return ViewTriple(descriptionView, imageView, titleView, 3)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
    }
}

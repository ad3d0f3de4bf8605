/*
 * Binds a task header: the title text, an HTML-rendered body, the teacher's fullNameOrPermalink,
 * and a circle-cropped avatar loaded with Coil whose clicks report the teacher's permalink.
 * Construction checks eight child views and fails on the first one absent, keeping five in
 * TaskHeaderBinding. The two Koin helpers are looked up lazily at the first bind. Null fields of
 * the row become empty text or empty strings rather than errors.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.course.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.paging.Identifiable
import app.url.ImageUrlResolver
import app.usertask.TaskHeaderBinding
import app.viewholder5.BaseViewHolder
import app.views.ViewLookup
import htmlrender.HtmlTextRenderer
import koin.koin
import koin.KoinAware
import koin.ScopedKoinAware
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.Transformation

class TaskHeaderViewHolder(
    val view: View,
    val listener: TextClickListener
) : BaseViewHolder<Identifiable>(view), KoinAware {

    // Resolved from the component's own scope when it has one, otherwise from the root scope.
    private val imageLoader: HtmlTextRenderer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinAware = this
        val scope = if (component is ScopedKoinAware) component.scope else component.koin.scopeRegistry.rootScope
        scope.get(HtmlTextRenderer::class, null, null) as HtmlTextRenderer
    }
    /**
     * Resolved the same way as imageLoader; used only to turn the teacher's avatar into a URL.
     */
    private val imageUrlProvider: ImageUrlResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinAware = this
        val scope = if (component is ScopedKoinAware) component.scope else component.koin.scopeRegistry.rootScope
        scope.get(ImageUrlResolver::class, null, null) as ImageUrlResolver
    }

    // Fails fast when the inflated layout lacks one of its required child views.
    private val binding: TaskHeaderBinding = run {
        // missingId moves ahead of each lookup so the message names the first absent view; for
        // example, if all but the last exist, it reports 2131363143.
        var missingId = 2131363136
        // A view found with a type other than the one cast to throws ClassCastException rather
        // than the missing-view error.
        val headerTextView = ViewLookup.findChildView(view, 2131363136) as TextView?
        if (headerTextView != null) {
            missingId = 2131363137
            // This view, like those checked at 2131363139 and 2131363142, is only tested for
            // presence and is not kept in the binding.
            if (ViewLookup.findChildView(view, 2131363137) != null) {
                missingId = 2131363138
                val separatorView = ViewLookup.findChildView(view, 2131363138)
                if (separatorView != null) {
                    missingId = 2131363139
                    if (ViewLookup.findChildView(view, 2131363139) != null) {
                        missingId = 2131363140
                        val nameTextView = ViewLookup.findChildView(view, 2131363140) as TextView?
                        if (nameTextView != null) {
                            missingId = 2131363141
                            val detailTextView = ViewLookup.findChildView(view, 2131363141) as TextView?
                            if (detailTextView != null) {
                                missingId = 2131363142
                                if (ViewLookup.findChildView(view, 2131363142) != null) {
                                    missingId = 2131363143
                                    val avatarView = ViewLookup.findChildView(view, 2131363143) as ImageView?
                                    if (avatarView != null) {
                                        return@run TaskHeaderBinding(
                                            headerTextView,
                                            separatorView,
                                            nameTextView,
                                            detailTextView,
                                            avatarView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(item: Identifiable) {
        // Any other row type throws ClassCastException here.
        item as TaskHeaderItemRow

        (binding.title as TextView).text = item.taskTitle

        // A null body is rendered as an empty string rather than skipped.
        imageLoader.renderHtml(binding.body as TextView, item.body ?: "")

        (binding.creator as TextView).text = item.teacher?.fullNameOrPermalink
        val avatar = binding.creatorAvatar as ImageView
        // A missing teacher or avatar still goes through resolve, as an empty string at the LOWEST
        // size.
        val avatarUrl = imageUrlProvider.resolve(
            item.teacher?.avatar ?: "",
            ImageUrlResolver.ImageSize.LOWEST
        )
        val loader = Coil.imageLoader(avatar.context)
        val request = ImageRequest.Builder(avatar.context)
        request.data(avatarUrl)
        request.target(avatar)
        request.crossfade(true)
        // The same drawable 2131231415 serves as the placeholder while loading and as the error
        // image on failure.
        request.error(2131231415)
        request.transformations(arrayOf<Transformation>(CircleCropTransformation()).toList())
        request.placeholder(2131231415)
        loader.enqueue(request.build())

        avatar.setOnClickListener {
            // setOnClickListener replaces the earlier listener, so clicks report the latest bound
            // teacher; a missing teacher or permalink sends an empty string.
            listener.onTextSelected(item.teacher?.permalink.orEmpty())
        }
    }
}

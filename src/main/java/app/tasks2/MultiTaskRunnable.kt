/*
 * Runs one of nine small jobs on a target, chosen by index, after casting the target and payload
 * to the types that job needs. Indexes 0 to 7 each have their own case. Any other index, negative
 * ones included, falls to the CrashReportFilter case. A target or payload of the wrong type makes
 * the cast throw when run is called, not when the object is built.
 */
package app.tasks2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import app.comments.ui.CommentActionsViewHolder
import app.comments.ui.TopicLikeCommentRow
import androidx.core.content.ContextCompat
import components.CrashReportFilter
import coil.Coil
import coil.request.ImageRequest
import com.google.android.exoplayer2.decoder.DecoderCounters
import perf.PerfPrefsHolder
import app.projectviewer.ProjectViewerCardViewHolder
import app.projectviewer.ProjectViewerImageRow
import providers.ValueProvider

/**
 * Runs one of several small tasks, chosen by [index], on [target] with [payload].
 */
class MultiTaskRunnable(val target: Any?, val index: Int, val payload: Any?) : java.lang.Runnable {

    override fun run() {
        when (index) {
            0 -> (target as ErrorEvents.Dispatcher).run {
                listener.onError(payload as Exception)
            }
            1 -> {
                (target as View.OnClickListener).onClick(payload as View)
            }
            2 -> (target as CommentActionsViewHolder).run {
                val row = payload as TopicLikeCommentRow
                likeButton.isEnabled = !row.isLikeLoading
                likeButton.setLiked(row.isLiked, row.animateLike)
                likeButton.setLikesCount(row.likesCount)
                // Clearing the flag after binding lets a later rebind of the same row show the
                // like state without replaying the animation.
                row.animateLike = false
            }
            3 -> (target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher).run {
                val event = payload as DecoderCounters
                // The empty lock makes the event's latest state visible to this thread.
                synchronized(event) {}
                disabled(event)
            }
            4 -> (target as ComponentActivity).run {
                addObserverForBackInvoker(payload as OnBackPressedDispatcher)
            }
            5 -> {
                LoginButton.b(target as LoginButton, payload as FetchedAppSettings)
            }
            6 -> {
                (target as PerfPrefsHolder).run {
                    val context = payload as Context?
                    if (cachedPrefs == null && context != null) {
                        cachedPrefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                    }
                }
            }
            7 -> (target as ProjectViewerCardViewHolder).run {
                val row = payload as ProjectViewerImageRow
                val newPhotoWidth: Int = featureImage.measuredWidth
                // Height keeps the source aspect ratio at the measured width, multiplying first so
                // integer division truncates only once: an 800x600 image at width 400 gives
                // 600*400/800 = 300. A featureImageWidth of 0 throws ArithmeticException.
                val newPhotoHeight: Int = row.featureImageHeight * newPhotoWidth / row.featureImageWidth
                featureImage.layoutParams.height = newPhotoHeight
                featureImage.measure(newPhotoWidth, newPhotoHeight)
                featureImage.requestLayout()
                featureImage.invalidate()
                val imageLoader = Coil.imageLoader(featureImage.context)
                val request = ImageRequest.Builder(featureImage.context)
                request.data(row.featureImagePath)
                request.target(featureImage)
                request.allowHardware(false)
                request.crossfade(true)
                val placeholderColor = row.featureImagePlaceholderColor
                // A row colour is parsed through colorHelper; without one, the placeholder falls
                // back to a colour resource from the context.
                request.placeholder(
                    if (placeholderColor != null) ColorDrawable(colorHelper.parseColorOrDefault(placeholderColor))
                    else ColorDrawable(ContextCompat.getColor(context, 2131099822))
                )
                imageLoader.enqueue(request.build())
            }
            else -> (target as CrashReportFilter).run {
                val provider = payload as ValueProvider<*>
                synchronized(this) {
                    // Under the filter's own lock, a provider is queued while values is null; once
                    // values exists, the provider's value is read and added instead.
                    if (values == null) {
                        pendingProviders.add(provider)
                    } else {
                        values!!.add(provider.get())
                    }
                }
            }
        }
    }
}

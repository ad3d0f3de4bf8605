/*
 * One class that serves several callback roles, and each role reads the two stored values as
 * different types. As a Consumer it takes a publish result and tracks a published or failed event
 * built from the editor params. It then sends an event on the view model's action channel. As a
 * BitmapCallback it stores the bitmap in a holder, attaches that holder to the request and
 * completes the request. The three-argument constructor stores its arguments in swapped order.
 */
package app.topic

import analytics.AnalyticsEvents
import android.graphics.Bitmap
import app.content3.Result
import app.course.models.EditorParams
import app.state.ClearEvent
import app.state.DefaultState
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.eX
import com.google.android.gms.internal.ads.lX
import imaging.BitmapCallback
import imaging.BitmapHolder
import imaging.BitmapRequest
import io.reactivex.rxjava3.functions.Consumer

class PublishCallbackHandler : Consumer<Any?>, BitmapCallback, X30<Any?> {
    val first: Any?
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * The casts throw a ClassCastException unless first is a CreatePostViewModel, second is
     * EditorParams and value is a Result. A result that is neither a Success nor a Failure does
     * nothing.
     */
    override fun accept(value: Any?) {
        val result: Result<*> = value as Result<*>
        val viewModel: CreatePostViewModel = first as CreatePostViewModel
        val params: EditorParams = second as EditorParams
        if (result is Result.Success<*>) {
            viewModel.tracker.tracker.trackEvent(
                AnalyticsEvents.DEFAULT,
                "forum_comment_published",
                "course_id" to params.courseId,
                "category_id" to params.categoryId,
                "topic_id" to params.topicId,
                "course_type" to (if (params.isBasic) "course_basics" else "course_originals"),
                "is_exercise" to params.isExercise,
                "page_type" to params.pageType.value,
                "page_subtype" to params.pageSubtype.value,
                "image_count" to viewModel.imageCount
            )
            // Only ClearEvent is sent here; imageCount and the editor items keep their values.
            viewModel.mutableAction.setValue(ClearEvent)
        } else if (result is Result.Failure<*>) {
            viewModel.tracker.tracker.trackEvent(
                AnalyticsEvents.DEFAULT,
                "forum_comment_publish_failed",
                "course_id" to params.courseId,
                "category_id" to params.categoryId,
                "topic_id" to params.topicId,
                "course_type" to (if (params.isBasic) "course_basics" else "course_originals"),
                "is_exercise" to params.isExercise,
                "page_type" to params.pageType.value,
                "page_subtype" to params.pageSubtype.value,
                "image_count" to viewModel.imageCount
            )
            viewModel.mutableAction.setValue(DefaultState)
        }
    }

    /**
     * Requires first to be a BitmapHolder and second to be a BitmapRequest. The holder gets the
     * bitmap before the request is completed, so the request already sees the bitmap when it
     * completes.
     */
    override fun onBitmap(bitmap: Bitmap) {
        val holder: BitmapHolder = first as BitmapHolder
        holder.bitmap = bitmap
        val request: BitmapRequest = second as BitmapRequest
        request.holder = holder
        request.complete()
    }

    override fun zza(e: Throwable) {
        (second as lX).f.c.X(first as eX, e)
    }

    override fun zzb(value: Any?) {
        (second as lX).f.c.U(first as eX)
    }

    // Stores the two values in reverse order.
    constructor(first: Any?, second: Any?, swapped: Boolean) {
        // For example, the arguments (a, b, true) give first = b and second = a; the flag's value
        // is never read.
        this.first = second
        this.second = first
    }
}

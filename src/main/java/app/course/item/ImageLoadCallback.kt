/*
 * Logs a warning through the view holder's placeholderProvider when an image fails to load, giving
 * the URL and error message; onStart does nothing.
 */
package app.course.item

import coil.request.ErrorResult
import coil.request.ImageRequest

class ImageLoadCallback(
    val screen: CourseCardViewHolder,
    val url: String,
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, error: ErrorResult) {
        screen.placeholderProvider.logWarning(
            "CourseItem :: Image load error :: in URL (${url})",
            error.throwable.message.orEmpty()
        )
    }
}

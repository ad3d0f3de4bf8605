/*
 * Receives Coil events for one course item image request, ignoring the start and logging failures
 * through the holder's logger, tagged with the unformatted image URL.
 */
package app.course.item

import coil.request.ErrorResult
import coil.request.ImageRequest

/**
 * This class listens to image loading events from Coil.
 */
class ImageLoadListener(
	private val holder: CourseItemViewHolder,
	private val imageUrl: String
) : ImageRequest.Listener {
	override fun onStart(request: ImageRequest) = Unit

	override fun onError(request: ImageRequest, result: ErrorResult) {
		// A throwable without a message logs an empty message.
		holder.logger.logWarning(
			tag = "CourseItem :: Image load error :: in URL ($imageUrl)",
			message = result.throwable.message.orEmpty()
		)
	}
}

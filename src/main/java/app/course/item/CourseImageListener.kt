package app.course.item

import coil.request.ErrorResult
import coil.request.ImageRequest

/** Listens to the loading of a course card's image, [imageUrl]: a failed load is logged. */
class CourseImageListener(
    private val holder: CourseCardViewHolder,
    private val imageUrl: String
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        holder.placeholderProvider.logWarning(
            "CourseCard :: Image load error :: in URL ($imageUrl)",
            result.throwable.message.orEmpty()
        )
    }
}

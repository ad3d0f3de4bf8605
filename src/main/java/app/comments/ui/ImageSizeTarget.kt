package app.comments.ui

import android.graphics.drawable.Drawable
import coil.target.Target
import com.google.android.material.imageview.ShapeableImageView

class ImageSizeTarget(
    private val sizeState: ImageContentItem,
    private val holder: ShapedImageViewHolder,
    private val imageView: ShapeableImageView,
    private val targetWidth: Int,
) : Target {

    /**
     * For an image row of a comment section: the row's image and its stored size (the stored size of the row itself
     * stays as it is; the target sizes the view from the loaded image).
     */
    constructor(row: ImageContentItemRow, holder: ShapedImageViewHolder, imageView: ShapeableImageView, targetWidth: Int) :
        this(ImageContentItem(row.itemId, row.imagePath, row.imageWidth, row.imageHeight, row.colorPlaceHolder), holder, imageView, targetWidth)
    override fun onSuccess(result: Drawable) {
        // A stored width and height are kept. Otherwise, when the drawable has no
        // intrinsic size, the ratio falls back to 1:1. Otherwise the drawable's own size is
        // stored.
        if (sizeState.height != 0 && sizeState.width != 0) {
            // The stored size is kept
        } else if (result.intrinsicHeight <= 0 || result.intrinsicWidth <= 0) {
            sizeState.height = 1
            sizeState.width = 1
        } else {
            val absoluteHeight = result.intrinsicHeight
            val absoluteWidth = result.intrinsicWidth
            sizeState.height = absoluteHeight
            sizeState.width = absoluteWidth
        }
        // Keeps the stored aspect ratio at the target width
        val width = targetWidth
        // Integer division: a stored 600x800 at a target width of 1080 gives 600 * 1080 / 800 =
        // 810.
        val height = (sizeState.height * width) / sizeState.width
        imageView.layoutParams.height = height
        imageView.measure(width, height)
        imageView.requestLayout()
        imageView.invalidate()
        imageView.setImageDrawable(result)
    }

    override fun onStart(placeholder: Drawable?) {}

    override fun onError(error: Drawable?) {}
}

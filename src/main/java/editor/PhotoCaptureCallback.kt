package editor

import app.course.models.ImageEditor
import org.dalririx.community.presentation.view.EditorDialog

/** The camera result of the post editor ([kind] 0): the captured photo joins the post's images. */
class PhotoCaptureCallback(private val dialog: EditorDialog, private val kind: Int) : (Long, String) -> Unit {
    override fun invoke(photoId: Long, path: String) {
        dialog.viewModel.addImages(listOf(ImageEditor(id = photoId, path = path)))
    }
}

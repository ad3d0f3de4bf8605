package app.observers

import androidx.recyclerview.widget.RecyclerView
import app.comments.ui.ImageCarouselRow
import app.databinding.ListItemProjectCarouselBinding
import app.paging.Labeled

/** The carousel's list of images, which the editor's drag observer reads as its target. */
internal val ListItemProjectCarouselBinding.target: RecyclerView
    get() = rvImages

/** The images of an editor carousel row; any other row fails the cast. */
internal val Labeled.imageRenderables: List<Labeled>
    get() = (this as ImageCarouselRow).imageRenderables

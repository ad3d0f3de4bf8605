package app.course.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.paging.Labeled

sealed class ContentState : Parcelable {

    /** The rows this state shows: the skeleton while loading, the content once loaded. */
    val renderables: List<Labeled>
        get() = when (this) {
            is Loading -> renderableSkeletonList
            is Success -> renderableList
        }

    /**
     * Parcelize needs every constructor property to be parcelable, so Labeled must be.
     */
    @Parcelize
    data class Loading(val renderableSkeletonList: List<Labeled>) : ContentState()

    @Parcelize
    data class Success(val renderableList: List<Labeled>) : ContentState()

}

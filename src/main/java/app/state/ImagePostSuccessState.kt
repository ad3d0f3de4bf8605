package app.state

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/**
 * Parcelable post state that carries its Labeled content list, which must itself be parcelable.
 */
@Parcelize
data class ImagePostSuccessState(val content: List<Labeled>) : BasePostState()

/*
 * A Parcelable list row that carries the slider's state: either Content, with its items and
 * navigation origin, or the single Loading object. Every row has the same id and title.
 */
package slider.adapter

import android.os.Parcelable
import app.content3.NavigationOrigin
import app.paging.Labeled
import app.slider.SliderViewItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class SliderViewRow(
    val type: SliderRowType,
) : Labeled {
    override val id: Int
        get() = 2131558695

    override val title: String
        get() = "DEFAULT"

    /**
     * Equal Content rows give equal stableIds, since a data class hashes by its fields.
     */
    override val stableId: Int get() = type.hashCode()

    sealed class SliderRowType : Parcelable {
        @Parcelize
        data class Content(
            val sliderItems: List<SliderViewItem>,
            val navigationOrigin: NavigationOrigin
        ) : SliderRowType()

        @Parcelize
        object Loading : SliderRowType()
    }
}

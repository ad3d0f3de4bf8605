package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object PlaceholderRow : Labeled, Parcelable {

        override fun getId(): Int {
            return R.layout.row_placeholder
        }

        override fun getStableId(): Int {
            return hashCode()
        }

        /**
         * Same title as DefaultRow and EmptyRow, so titles cannot tell these rows apart.
         */
        override fun getTitle(): String {
            return "DEFAULT"
        }

}

package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyRow : Labeled, Parcelable {

    override fun getId(): Int {
        return R.layout.row_user_empty
    }

    /**
     * Identity hash of the single instance, fixed only while the process runs.
     */
    override fun getStableId(): Int {
        return hashCode()
    }

    override fun getTitle(): String {
        return "DEFAULT"
    }

}

package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object DefaultRow : Labeled, Parcelable {

        override fun getId(): Int {
            return R.layout.row_user_default_payment_method
        }

        /**
         * Identity hash of the single instance, constant only while the process runs.
         */
        override fun getStableId(): Int {
            return hashCode()
        }

        override fun getTitle(): String {
            return "DEFAULT"
        }

}

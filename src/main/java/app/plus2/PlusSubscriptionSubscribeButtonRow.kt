/*
 * Holds the subscribe button's plan type and label text, and parcels them by hand. The plan type
 * is written by enum name, then the text, and CREATOR reads them back in that order. Its id is the
 * button_row layout, which routes it to the subscribe-button delegate.
 */
package app.plus2

import android.os.Parcel
import android.os.Parcelable
import app.domain.model.PlanType
import app.paging.Labeled

data class PlusSubscriptionSubscribeButtonRow(
    val planType: PlanType,
    val planText: String,
) : Labeled {

    override val id get() = R.layout.button_row

    /**
     * Computed from plan type and text, so changing the label also changes the stable id.
     */
    override fun stableId() = hashCode()

    /**
     * Every button row returns this same fixed label.
     */
    override fun label() = "DEFAULT"

    override fun describeContents(): Int = 0x0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(planType.name)
        dest.writeString(planText)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlusSubscriptionSubscribeButtonRow> {
            override fun createFromParcel(parcel: Parcel): PlusSubscriptionSubscribeButtonRow {
                return PlusSubscriptionSubscribeButtonRow(
                    planType = PlanType.valueOf(parcel.readString()!!),
                    planText = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PlusSubscriptionSubscribeButtonRow?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one subscription plan's display and selection data and makes it Parcelable by hand. Its id
 * is the plan_row layout, which the row factory uses to pick the plan delegate, and its label is
 * the plan type's enum name. writeToParcel and CREATOR must keep the same field order, with each
 * boolean stored as the int 1 or 0.
 */
package app.plus2

import android.os.Parcel
import android.os.Parcelable
import app.domain.model.PlanType
import app.paging.Labeled

data class PlusSubscriptionPlanRow(
    val planId: String,
    val planType: PlanType,
    override val title: String,
    val subtitle: String,
    val isBiggestSaving: Boolean,
    val isSelected: Boolean,
) : Labeled {

    override val id get() = R.layout.plan_row

    /**
     * The data-class hash covers all six fields, so toggling isSelected gives the row a new stable
     * id.
     */
    override fun stableId() = hashCode()

    override fun label() = planType.name

    override fun describeContents(): Int = 0x0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(planId)
        // The enum travels by name; on read, PlanType.valueOf throws IllegalArgumentException for
        // a name PlanType lacks.
        dest.writeString(planType.name)
        dest.writeString(title)
        dest.writeString(subtitle)
        // Read back as readInt() != 0, so any nonzero int counts as true.
        dest.writeInt(if (isBiggestSaving) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlusSubscriptionPlanRow> {
            override fun createFromParcel(parcel: Parcel) = PlusSubscriptionPlanRow(
                planId = parcel.readString()!!,
                planType = PlanType.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                isBiggestSaving = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<PlusSubscriptionPlanRow?> = arrayOfNulls(size)
        }
    }
}

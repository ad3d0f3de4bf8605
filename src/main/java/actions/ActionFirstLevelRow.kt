/*
 * Describes one action-sheet entry (optional icon, label, action id and enabled flag) and carries
 * it through a Parcel. writeToParcel and RowCreator must keep the same field order.
 */
package actions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import org.dalririx.R
import app.paging.Labeled
import parceling.ParcelWriter

data class ActionFirstLevelRow(
    @DrawableRes val actionIcon: Int? = null,
    val actionName: String,
    val actionId: String,
    val isEnabled: Boolean
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.list_item_action

    override val contentHash: Int get() = hashCode()

    /**
     * The title given to Labeled is the action id, not the displayed actionName.
     */
    override val title: String get() = actionId

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // A missing icon is written as a single 0. createFromParcel reads an icon int only when
        // that first int is nonzero, so a row with a null icon, Share, share and enabled is
        // written as 0, Share, share, 1.
        if (actionIcon == null) {
            writeInt(0)
        } else {
            ParcelWriter.writeFlagged(this, 1, actionIcon)
        }
        writeString(actionName)
        writeString(actionId)
        writeInt(if (isEnabled) 1 else 0)
    }

    class RowCreator : Parcelable.Creator<ActionFirstLevelRow> {
        override fun createFromParcel(parcel: Parcel): ActionFirstLevelRow =
            ActionFirstLevelRow(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ActionFirstLevelRow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionFirstLevelRow> = RowCreator()
    }
}

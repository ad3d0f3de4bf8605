/*
 * View state holding a purchase's PurchaseInfo, parceled by writing that PurchaseInfo as a nested
 * Parcelable.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable
import app.purchase.PurchaseInfo

data class PurchaseValidationSuccessViewState(val purchaseDomain: PurchaseInfo) : PurchaseViewState() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(purchaseDomain, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseValidationSuccessViewState> {
            override fun newArray(size: Int) = arrayOfNulls<PurchaseValidationSuccessViewState>(size)
            // Reads the PurchaseInfo back with this class's loader; the !! throws if the parcel
            // held null instead.
            override fun createFromParcel(source: Parcel) = PurchaseValidationSuccessViewState(
                source.readParcelable<PurchaseInfo>(PurchaseValidationSuccessViewState::class.java.classLoader)!!
            )
        }
    }
}

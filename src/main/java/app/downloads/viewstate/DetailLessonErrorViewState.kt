/*
 * Parcelable screen state that holds one error message, with equality and hashCode based only on
 * that string. writeToParcel stores just the message, and the nested creator reads it back into a
 * new instance.
 */
package app.downloads.viewstate

import android.os.Parcel
import android.os.Parcelable

class DetailLessonErrorViewState(val errorMessage: String) : BaseViewState() {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DetailLessonErrorViewState(errorMessage=$errorMessage)"
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailLessonErrorViewState) return false

        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR = ErrorViewStateCreator()
    }

    class ErrorViewStateCreator : Parcelable.Creator<DetailLessonErrorViewState> {
        override fun createFromParcel(parcel: Parcel): DetailLessonErrorViewState =
                DetailLessonErrorViewState(parcel.readString()!!)

        override fun newArray(size: Int): Array<DetailLessonErrorViewState?> = arrayOfNulls(size)
    }
}

/*
 * Describes how the landing header is drawn and lets each mode travel through a Parcel. BlackMode
 * carries a colour progress and a status bar flag, DefaultMode is a singleton, and Enrolled is a
 * nested sealed branch. Each concrete mode exposes its own static CREATOR, found through the class
 * name that writeParcelable stores.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable

sealed class ViewMode : Parcelable {

    abstract override fun describeContents(): Int

    abstract override fun writeToParcel(dest: Parcel, flags: Int)
    data class BlackMode(
        val colorChangeProgress: Float,
        val isLightStatusBar: Boolean
    ) : ViewMode() {

        override fun describeContents(): Int = 0

        // Writes the progress float, then the flag as 1 or 0; the creator reads them in that
        // order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(colorChangeProgress)
            dest.writeInt(if (isLightStatusBar) 1 else 0)
        }

        class BlackModeCreator : Parcelable.Creator<BlackMode> {
            override fun createFromParcel(source: Parcel): BlackMode {
                return BlackMode(
                    colorChangeProgress = source.readFloat(),
                    isLightStatusBar = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BlackMode?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlackMode> = BlackModeCreator()
        }
    }

    object DefaultMode : ViewMode() {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultMode> = DefaultModeCreator

        override fun describeContents(): Int = 0

        /**
         * Writes a marker int of 1; the creator reads and discards it and returns the single
         * instance, so identity comparisons against DefaultMode still hold after unparcelling.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object DefaultModeCreator : Parcelable.Creator<DefaultMode> {
            override fun createFromParcel(source: Parcel): DefaultMode {
                source.readInt()
                return DefaultMode
            }

            override fun newArray(size: Int): Array<DefaultMode?> = arrayOfNulls(size)
        }
    }

    /**
     * The mode of a course the user is enrolled in. No mapper gives it yet, so checks for it
     * are false.
     */
    sealed class Enrolled : ViewMode()
}

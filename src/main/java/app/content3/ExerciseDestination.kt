/*
 * Singleton destination keyed "exercise" that can be parcelled. No other instance can exist
 * because the constructor is private. CREATOR resolves every parcelled copy to EXERCISE.
 */
package app.content3

import android.os.Parcel
import android.os.Parcelable

class ExerciseDestination private constructor(key: String): Destination(key) {
	companion object {
		@JvmField
		val EXERCISE = ExerciseDestination("exercise")

		@JvmField
		val CREATOR: Parcelable.Creator<ExerciseDestination> = Creator()
	}
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ExerciseDestination> {
        override fun createFromParcel(parcel: Parcel): ExerciseDestination {
            // Reading the placeholder int keeps the read symmetric with writeToParcel. Its value
            // is not used, and the shared EXERCISE object is returned.
            parcel.readInt()
            return EXERCISE
        }

        override fun newArray(size: Int): Array<ExerciseDestination?> {
            return arrayOfNulls(size)
        }
    }
}

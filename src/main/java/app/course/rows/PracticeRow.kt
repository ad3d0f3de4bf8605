/*
 * Holds one practice or exercise task in a course list and supplies its layout, change hash and
 * key to the paging list. It survives Parcel round trips by writing and reading its fields in a
 * fixed order.
 */
package app.course.rows

import android.os.Parcelable.Creator
import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.R

/**
 * animateCheck is a constructor var, so it takes part in equals and hashCode; changing it changes
 * contentHash.
 */
data class PracticeRow(
    val courseId: Int,
    val categoryId: Int,
    val unitId: Int,
    val taskId: Int,
    val practiceNumber: String,
    override val title: String,
    val body: String,
    val completedByTheUser: Boolean,
    val topicId: Int,
    val isExercise: Boolean,
    val isOffline: Boolean = false,
    var animateCheck: Boolean = false
) : Labeled, Parcelable {
    override val layoutId: Int
        get() = R.layout.item_course_practice
    override val contentHash: Int
        get() = hashCode()
    /**
     * Keyed by taskId, so rows for the same task match across list updates even when their other
     * fields change.
     */
    override val key: String
        get() = taskId.toString()

    /**
     * Reads fields in the same order writeToParcel writes them. The three strings use !! and throw
     * if a null was stored, and booleans are ints where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        courseId = parcel.readInt(),
        categoryId = parcel.readInt(),
        unitId = parcel.readInt(),
        taskId = parcel.readInt(),
        practiceNumber = parcel.readString()!!,
        title = parcel.readString()!!,
        body = parcel.readString()!!,
        completedByTheUser = parcel.readInt() != 0,
        topicId = parcel.readInt(),
        isExercise = parcel.readInt() != 0,
        isOffline = parcel.readInt() != 0,
        animateCheck = parcel.readInt() != 0) {
    }

    /**
     * practiceNumber, title and body are non-null types, so parcels written here always satisfy
     * the reading constructor's !! checks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        parcel.writeInt(categoryId)
        parcel.writeInt(unitId)
        parcel.writeInt(taskId)
        parcel.writeString(practiceNumber)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeInt(if (completedByTheUser) 1 else 0)
        parcel.writeInt(topicId)
        parcel.writeInt(if (isExercise) 1 else 0)
        parcel.writeInt(if (isOffline) 1 else 0)
        parcel.writeInt(if (animateCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<PracticeRow> {
        override fun createFromParcel(parcel: Parcel): PracticeRow {
            return PracticeRow(parcel)
        }

        override fun newArray(size: Int): Array<PracticeRow?> {
            return arrayOfNulls(size)
        }
    }
}

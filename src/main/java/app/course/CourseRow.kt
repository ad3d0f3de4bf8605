/*
 * Models course-list rows as a sealed type: DataRow carries a course and its markdown texts, and
 * SpacerRow is a singleton. All rows share one id, with title as its decimal string. Every row
 * takes its stable key from hashCode, so a DataRow key follows its four properties.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.Course

sealed class CourseRow : Labeled {
  override val id = 2131558750
  override val title = id.toString()
  override fun stableKey(): Int = hashCode()

  data class DataRow(
    val shortDescriptionMd: String,
    val course: Course,
    val descriptionMd: String,
    val showSeeMoreButton: Boolean = true,
  ) : CourseRow(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(shortDescriptionMd)
      parcel.writeParcelable(course, flags)
      parcel.writeString(descriptionMd)
      // Fields are written in the order createFromParcel reads them. The flag goes out as 1 or 0,
      // and any nonzero int reads back as true.
      parcel.writeInt(if (showSeeMoreButton) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DataRow> {
      override fun createFromParcel(parcel: Parcel): DataRow = DataRow(
        parcel.readString()!!,
        parcel.readParcelable(DataRow::class.java.classLoader)!!,
        parcel.readString()!!,
        (parcel.readInt() != 0)
      )

      override fun newArray(size: Int): Array<DataRow?> = arrayOfNulls(size)
    }
  }

  object SpacerRow : CourseRow(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SpacerRow> = object : Parcelable.Creator<SpacerRow> {
      override fun createFromParcel(parcel: Parcel): SpacerRow {
        // The single int written above is consumed so the parcel position stays in step, and then
        // the singleton is returned.
        parcel.readInt()
        return SpacerRow
      }

      override fun newArray(size: Int): Array<SpacerRow?> = arrayOfNulls(size)
    }
  }
}

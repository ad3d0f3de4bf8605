/*
 * Wraps a TeacherBioParams as a list row with a fixed id and title. Equality, hash and stable key
 * all come from the params alone, and parceling is handed entirely to the params.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import app.course.projects.TeacherBioParams
import app.paging.Labeled

class TeacherBioRow(
  val teacherBioParams: TeacherBioParams,
) : Labeled, Parcelable {
  override val id: Int = 2131558825
  override val title: String = "DEFAULT"

  override fun stableKey(): Int = teacherBioParams.hashCode()

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TeacherBioRow) return false

    if (teacherBioParams != other.teacherBioParams) return false

    return true
  }

  override fun hashCode(): Int {
    return teacherBioParams.hashCode()
  }

  override fun toString(): String {
    return "TeacherBioRow(teacherBioParams=$teacherBioParams)"
  }

  /**
   * Only the params' own encoding is written, with no row header, so createFromParcel passes the
   * same parcel straight to TeacherBioParams.CREATOR.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    teacherBioParams.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<TeacherBioRow> {
    override fun createFromParcel(parcel: Parcel): TeacherBioRow {
      return TeacherBioRow(TeacherBioParams.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<TeacherBioRow?> {
      return arrayOfNulls(size)
    }
  }
}

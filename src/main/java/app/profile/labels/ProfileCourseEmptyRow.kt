/*
 * A list row shown through the course-empty profile layout, which is also its id, holding a
 * nullable username and a nullable isCurrentProfile flag. Equality, hashCode and stableId all come
 * from those two fields, with null hashing as 0, and title is the decimal form of the hash. The
 * parcel separates null from false by writing a presence int before the flag.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

internal class ProfileCourseEmptyRow(
    val username: String?,
    val isCurrentProfile: Boolean?
) : Labeled {

    override val id: Int get() {
        return R.layout.include_course_empty_profile
    }

    override val title: String get() {
        // The title changes whenever either field changes, because it follows the hash.
        return this.hashCode().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileCourseEmptyRow) return false

        if (username != other.username) return false
        if (isCurrentProfile != other.isCurrentProfile) return false

        return true
    }

    override fun hashCode(): Int {
        // With both fields null the hash is 31 * 0 + 0 = 0, so the title is "0".
        var result = username?.hashCode() ?: 0
        result = 31 * result + (isCurrentProfile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileCourseEmptyRow(username=$username, isCurrentProfile=$isCurrentProfile)"
    }

    override fun stableId() = hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        // A leading 0 marks a missing value; otherwise 1 is followed by the flag itself.
        if (isCurrentProfile == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (isCurrentProfile) 1 else 0)
    }

    private class ProfileCourseEmptyRowCreator : Parcelable.Creator<ProfileCourseEmptyRow> {
        override fun createFromParcel(source: Parcel): ProfileCourseEmptyRow {
            // The second int is read only when the presence int is nonzero, matching the write.
            // For example, ints 1 then 0 give false, and a lone 0 gives null.
            return ProfileCourseEmptyRow(
                username = source.readString(),
                isCurrentProfile = if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileCourseEmptyRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCourseEmptyRow> =
            ProfileCourseEmptyRowCreator()
    }
}

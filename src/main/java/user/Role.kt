package user

import android.os.Parcel
import android.os.Parcelable

/**
 * A role a user holds on the platform; a user's roles travel in its parcel by name.
 */
enum class Role : Parcelable {
    ADMIN,
    AFFILIATE,
    APP_BLOG_CONTRIBUTOR,
    APP_BLOG_EDITOR,
    BLOG_CONTRIBUTOR,
    BLOG_EDITOR,
    MODERATOR,
    PLUS,
    PRO,
    STAFF,
    TEACHER,
    TEACHING_ASSISTANT,
    GUEST,
    STUDENT,
    MEMBER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Role> = object : Parcelable.Creator<Role> {
            override fun createFromParcel(source: Parcel): Role = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<Role?> = arrayOfNulls(size)
        }
    }
}

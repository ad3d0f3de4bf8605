/*
 * Holds one discussion topic with its counters, flags, author, latest post and recent voters, all
 * optional, and flattens it into an Android Parcel. writeToParcel emits fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two methods form
 * one format that must change together. Strings rely on Parcel's own null handling, while numbers,
 * booleans, nested objects and the voter list get an explicit presence marker.
 */
package org.dalririx.courses_core.domain.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val id: String? = null,
    val language: String? = null,
    val title: String? = null,
    val likesCount: Int? = null,
    val commentsCount: Int? = null,
    val isPractice: Boolean? = null,
    val courseNumber: String? = null,
    val practiceNumber: String? = null,
    val latestPost: LatestPost? = null,
    val votedByUser: Boolean? = null,
    val createdAt: Int? = null,
    val content: String? = null,
    val user: User? = null,
    val latestVotes: List<User>? = null,
    val isLocked: Boolean? = null,
    val hasImages: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are written as a 0/1 presence marker followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Strings carry no marker because writeString records null itself and readString returns
        // it.
        writeString(id)
        writeString(language)
        writeString(title)
        val likes = likesCount
        if (likes == null) writeInt(0) else { writeInt(1); writeInt(likes) }
        val comments = commentsCount
        if (comments == null) writeInt(0) else { writeInt(1); writeInt(comments) }
        val practice = isPractice
        // A Boolean takes two ints: false becomes 1 then 0, true becomes 1 then 1, and null is
        // only a single 0.
        if (practice == null) writeInt(0) else { writeInt(1); writeInt(if (practice) 1 else 0) }
        writeString(courseNumber)
        writeString(practiceNumber)
        val post = latestPost
        // Nested objects write their own fields inline here, and the reader rebuilds them through
        // the type's creator, so their formats must agree.
        if (post == null) writeInt(0) else { writeInt(1); post.writeToParcel(this, flags) }
        val voted = votedByUser
        if (voted == null) writeInt(0) else { writeInt(1); writeInt(if (voted) 1 else 0) }
        val created = createdAt
        if (created == null) writeInt(0) else { writeInt(1); writeInt(created) }
        writeString(content)
        val author = user
        if (author == null) writeInt(0) else { writeInt(1); author.writeToParcel(this, flags) }
        val votes = latestVotes
        if (votes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count comes before the items so the reader knows how many to consume. Two voters
            // give 1, 2, then both users, and an empty list gives 1, 0, which reads back as empty
            // rather than null.
            writeInt(votes.size)
            for (vote in votes) vote.writeToParcel(this, flags)
        }
        val locked = isLocked
        if (locked == null) writeInt(0) else { writeInt(1); writeInt(if (locked) 1 else 0) }
        val images = hasImages
        if (images == null) writeInt(0) else { writeInt(1); writeInt(if (images) 1 else 0) }
    }
    companion object CREATOR : Parcelable.Creator<Topic> {
        /**
         * Constructor arguments are evaluated left to right, so each inline read consumes the
         * parcel in the order writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel) = Topic(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<LatestPost>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<User>(size)
                var i = 0
                while (i != size) {
                    list.add(parcelableCreator<User>().createFromParcel(parcel))
                    i++
                }
                list
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
    }
}

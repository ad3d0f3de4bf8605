/*
 * Holds the vote and comment counts for the project viewer's actions row, and writes them to a
 * Parcel and reads them back. equals and hashCode cover the five constructor values but not
 * pendingState. contentHash reuses hashCode, so it changes whenever any of those five values
 * changes. createFromParcel reads fields by position, so it must read them in the exact order
 * writeToParcel writes them.
 */
package app.projectviewer

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class ProjectViewerUserActionsRow(
    val votedByUser: Boolean,
    val votesCountWithoutUser: Int,
    val commentsCount: Int,
    val enableCallback: Boolean,
    var animateLikeHeart: Boolean = false

) : Labeled, Parcelable {

    /**
     * When non-null at bind time, this replaces votedByUser. It is left out of equals, hashCode
     * and the parcel, so it is lost after a parcel round trip.
     */
    var pendingState: Boolean? = null

    override val id = R.layout.item_viewer_listener_row

    override fun contentHash(): Int = hashCode()

    override val title: String = "DEFAULT"

    override fun describeContents(): Int {

        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is ProjectViewerUserActionsRow) return false


        if (votedByUser != other.votedByUser) return false

        if (votesCountWithoutUser != other.votesCountWithoutUser) return false

        if (commentsCount != other.commentsCount) return false

        if (enableCallback != other.enableCallback) return false

        if (animateLikeHeart != other.animateLikeHeart) return false

        return true
    }

    override fun hashCode(): Int {

        var result = votedByUser.hashCode()
        // Example: with votedByUser false the seed is 1237, which is the JVM hash for false;
        // adding 5 votes then gives 31*1237+5 = 38352.
        result = 31 * result + votesCountWithoutUser
        result = 31 * result + commentsCount
        result = 31 * result + enableCallback.hashCode()
        result = 31 * result + animateLikeHeart.hashCode()
        return result
    }

    override fun toString(): String {

        return "ProjectViewerUserActionsRow(votedByUser=$votedByUser, votesCountWithoutUser=$votesCountWithoutUser, commentsCount=$commentsCount, enableCallback=$enableCallback, animateLikeHeart=$animateLikeHeart)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as the ints 1 or 0, and createFromParcel treats any non-zero int as
        // true.
        parcel.writeInt(if (votedByUser) 1 else 0)
        parcel.writeInt(votesCountWithoutUser)
        parcel.writeInt(commentsCount)
        parcel.writeInt(if (enableCallback) 1 else 0)
        parcel.writeInt(if (animateLikeHeart) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProjectViewerUserActionsRow> {
        /**
         * Reads values in the order writeToParcel wrote them: votedByUser, votes, comments,
         * enableCallback, animateLikeHeart.
         */
        override fun createFromParcel(parcel: Parcel): ProjectViewerUserActionsRow {
            return ProjectViewerUserActionsRow(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProjectViewerUserActionsRow?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A comment row in a paged list. It is Parcelable so it can be saved and restored. writeToParcel
 * writes every field in declaration order. Each nullable list and createdAt gets a 0 or 1 presence
 * flag first, and CREATOR reads them back in the same order. equals and hashCode cover all fields,
 * including the mutable likesCount, votedByUser and initialContentShown. stableId comes from
 * hashCode, so changing any of these gives the same comment a new stableId.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.User

data class CommentRow(
    val commentId: String,
    val language: String,
    val translatedContent: List<Content>,
    val translationRecovered: Boolean = false,
    val contentItems: List<Content>? = null,
    val createdAt: Int? = null,
    val latestVotes: List<User>? = null,
    var likesCount: Int,
    val user: User?,
    var votedByUser: Boolean,
    val isTopicClosed: Boolean,
    val isEditEnabled: Boolean,
    var initialContentShown: Boolean = true
) : Labeled, Parcelable {
    override val title: String
        get() = commentId
    override val layoutId: Int
        get() = 2131558700
    /**
     * Because this uses the full hashCode, liking a comment (likesCount 3 to 4, votedByUser false
     * to true) gives the row a different stableId.
     */
    override val stableId: Int
        get() = hashCode()

    /**
     * The reader in CREATOR must read fields in exactly this order. Adding, moving or removing a
     * write without the matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentId)
        parcel.writeString(language)
        // A list is written as its count, then its elements. An empty list writes only 0.
        parcel.writeInt(translatedContent.size)
        for (content in translatedContent) {
            parcel.writeParcelable(content, flags)
        }
        parcel.writeInt(if (translationRecovered) 1 else 0)
        // A null list writes a single 0. A non-null list writes 1, then its size and elements, so
        // an empty list writes 1 then 0.
        if (contentItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentItems.size)
            for (content in contentItems) {
                parcel.writeParcelable(content, flags)
            }
        }
        // The same flag scheme applies here: null writes 0, and 42 writes 1 then 42.
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdAt)
        }
        if (latestVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(latestVotes.size)
            for (vote in latestVotes) {
                parcel.writeParcelable(vote, flags)
            }
        }
        parcel.writeInt(likesCount)
        // No presence flag is written here. The reader passes this straight back, and the field is
        // nullable.
        parcel.writeParcelable(user, flags)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (votedByUser) 1 else 0)
        parcel.writeInt(if (isTopicClosed) 1 else 0)
        parcel.writeInt(if (isEditEnabled) 1 else 0)
        parcel.writeInt(if (initialContentShown) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentRow> {
            override fun createFromParcel(parcel: Parcel): CommentRow {
                val classLoader = CommentRow::class.java.classLoader
                // The !! makes a null commentId or language in the parcel throw instead of
                // building a row.
                val id = parcel.readString()!!
                val language = parcel.readString()!!
                val translatedContentSize = parcel.readInt()
                val translatedContent = ArrayList<Content>(translatedContentSize)
                for (i in 0 until translatedContentSize) {
                    // Each list element must read back as non-null, or the !! throws.
                    translatedContent.add(parcel.readParcelable<Content>(classLoader)!!)
                }
                val translationRecovered = parcel.readInt() != 0
                val contentItems: ArrayList<Content>?
                if (parcel.readInt() == 0) {
                    contentItems = null
                } else {
                    val contentItemsSize = parcel.readInt()
                    contentItems = ArrayList(contentItemsSize)
                    for (i in 0 until contentItemsSize) {
                        contentItems.add(parcel.readParcelable<Content>(classLoader)!!)
                    }
                }
                // The value int is read only when the flag is nonzero, which matches the writer.
                val createdAt = if (parcel.readInt() == 0) null else parcel.readInt()
                var latestVotes: ArrayList<User>? = null
                if (parcel.readInt() != 0) {
                    val latestVotesSize = parcel.readInt()
                    latestVotes = ArrayList(latestVotesSize)
                    for (i in 0 until latestVotesSize) {
                        latestVotes.add(parcel.readParcelable<User>(classLoader)!!)
                    }
                }
                val likesCount = parcel.readInt()
                val user = parcel.readParcelable<User>(classLoader)
                // The last four booleans are read inline. Kotlin evaluates arguments left to
                // right, so they land on votedByUser, isTopicClosed, isEditEnabled and
                // initialContentShown in the order they were written.
                return app.comments.ui.CommentRow(
                    id,
                    language,
                    translatedContent,
                    translationRecovered,
                    contentItems,
                    createdAt,
                    latestVotes,
                    likesCount,
                    user,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CommentRow?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field is compared, so two rows for the same commentId differ once their like state or
     * shown-content flag differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.comments.ui.CommentRow) return false
        if (commentId != other.commentId) return false
        if (language != other.language) return false
        if (translatedContent != other.translatedContent) return false
        if (translationRecovered != other.translationRecovered) return false
        if (contentItems != other.contentItems) return false
        if (createdAt != other.createdAt) return false
        if (latestVotes != other.latestVotes) return false
        if (likesCount != other.likesCount) return false
        if (user != other.user) return false
        if (votedByUser != other.votedByUser) return false
        if (isTopicClosed != other.isTopicClosed) return false
        if (isEditEnabled != other.isEditEnabled) return false
        if (initialContentShown != other.initialContentShown) return false
        return true
    }

    /**
     * Each field is folded in as 31 times the running result plus its hash, and null fields add 0.
     * likesCount is added as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = commentId.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + translatedContent.hashCode()
        result = 31 * result + translationRecovered.hashCode()
        result = 31 * result + (contentItems?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (latestVotes?.hashCode() ?: 0)
        result = 31 * result + likesCount
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + votedByUser.hashCode()
        result = 31 * result + isTopicClosed.hashCode()
        result = 31 * result + isEditEnabled.hashCode()
        result = 31 * result + initialContentShown.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentRow(commentId=$commentId, language=$language, translatedContent=$translatedContent, translationRecovered=$translationRecovered, contentItems=$contentItems, createdAt=$createdAt, latestVotes=$latestVotes, likesCount=$likesCount, user=$user, votedByUser=$votedByUser, isTopicClosed=$isTopicClosed, isEditEnabled=$isEditEnabled, initialContentShown=$initialContentShown)"
    }
}

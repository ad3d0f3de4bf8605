/*
 * Holds one post's display fields and can produce a translated copy of itself. writeToParcel and
 * PostRowCreator must agree on order field by field. Nullable numbers and booleans travel as a 0/1
 * presence flag followed by the value, and the content list as a flag, a size, then each element.
 * likesCount and votedByUser are var because click listeners update them in place on the shown
 * row.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.LatestPost
import org.dalririx.courses_core.domain.entities.User

data class PostRow(
    val postId: String,
    val language: String,
    val translatedContent: String,
    val translationRecovered: Boolean = false,
    override val title: String = "",
    var likesCount: Int,
    val postCount: Int? = null,
    val isPractice: Boolean? = null,
    val practiceNumber: String? = null,
    val latestPost: LatestPost? = null,
    val createdAt: Int? = null,
    val content: List<Content>? = null,
    val user: User?,
    var votedByUser: Boolean? = null,
    val isTopicClosed: Boolean,
    val isEditEnabled: Boolean
) : BaseContentRow() {

    /**
     * A post's row as the feed maps it: not translated yet, editable when the user owns the post,
     * and closed to a guest, who can't reply. The post's [type] is not shown by the row.
     */
    constructor(
        postId: String,
        language: String,
        type: String,
        likesCount: Int,
        postCount: Int?,
        createdAt: Int?,
        content: List<Content>?,
        user: User?,
        votedByUser: Boolean?,
        isGuest: Boolean,
        ownedByUser: Boolean,
    ) : this(
        postId = postId,
        language = language,
        translatedContent = "",
        likesCount = likesCount,
        postCount = postCount,
        createdAt = createdAt,
        content = content,
        user = user,
        votedByUser = votedByUser,
        isTopicClosed = isGuest,
        isEditEnabled = ownedByUser,
    )

    /**
     * Returns the layout resource; the post id string is returned by getId2 instead.
     */
    override fun layoutId(): Int = R.layout.lesson_row

    override fun getId2(): String = postId

    override fun getDescription(): String = language

    /**
     * Returns the translated text, which is empty until createStyle produces a copy that fills it.
     */
    override fun getAvatarUrl(): String = translatedContent

    // Marks the row as translated; an ellipsis is appended when more than one text block exists
    override fun createStyle(color: String): PostRow {
        // Only blocks with itemType 0 are counted. With two such blocks and color "Hola" the
        // result is "Hola<br/>...". With one block, or null content, it is just "Hola".
        val folded = this.content?.filter { it.itemType == 0 }
        val suffix = if (folded != null && folded.size > 1) "<br/>..." else ""
        val textColor = "$color$suffix"
        // copy leaves this row untouched, so callers must use the returned row.
        return copy(translatedContent = textColor, translationRecovered = true)
    }

    class PostRowCreator : Parcelable.Creator<PostRow> {
        /**
         * Arguments are read in the constructor's positional order, which is the write order in
         * writeToParcel. A null postId, language or translatedContent throws on !!. A null title
         * becomes "".
         */
        override fun createFromParcel(source: Parcel): PostRow = PostRow(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0, source.readString().orEmpty(), source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readParcelable(PostRow::class.java.classLoader),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else {
                    // Content is read as a size, then that many parcelables. For example, flag 1
                    // and size 2 read two elements, and a null element throws on !!.
                    val size = source.readInt()
                    val rows = ArrayList<Content>(size)
                    var index = 0
                    while (index != size) {
                        rows.add(source.readParcelable<Content>(PostRow::class.java.classLoader)!!)
                        index++
                    }
                    rows
                },
                source.readParcelable(PostRow::class.java.classLoader),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
        )

        override fun newArray(size: Int): Array<PostRow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRow> = PostRowCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(postId)
            writeString(language)
            writeString(translatedContent)
            // Booleans are written as 1 or 0 and read back with != 0.
            writeInt((if (translationRecovered) 1 else 0))
            writeString(title)
            writeInt(likesCount)
            // Presence flag pattern: postCount 5 writes 1 then 5, while null writes only 0, and
            // the reader skips the value when it sees 0.
            if (postCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(postCount)
            }
            if (isPractice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPractice) 1 else 0)
            }
            // practiceNumber has no flag because writeString and readString carry null themselves.
            writeString(practiceNumber)
            // latestPost and user use writeParcelable, which records null on its own, so no flag
            // precedes them.
            writeParcelable(latestPost, flags)
            if (createdAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(createdAt)
            }
            val rows = content
            if (rows == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rows.size)
                for (row in rows) {
                    writeParcelable(row, flags)
                }
            }
            writeParcelable(user, flags)
            val voted = votedByUser
            if (voted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (voted) 1 else 0)
            }
            // These two booleans are non-null, so they are written without a presence flag and
            // must stay last to match the reader.
            writeInt((if (isTopicClosed) 1 else 0))
            writeInt((if (isEditEnabled) 1 else 0))
        }
    }
}

/*
 * Carries a project between Android components by flattening it into a Parcel and rebuilding it
 * through CREATOR. writeToParcel and createFromParcel walk the fields in the same order, so the
 * data is read back correctly only when both sides agree on every step. Nullable scalars and lists
 * get a leading presence int. Strings and nested parcelables rely on Parcel's own null handling.
 */
package comments.model

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Course
import user.User2

/**
 * A project with its author, course, content items and latest comments.
 */
data class Project(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val public: Boolean? = null,
    val sharedVisibility: Boolean? = null,
    val featured: Boolean? = null,
    val coverUrl: String? = null,
    val createdAt: Int? = null,
    val madeAt: Int? = null,
    val user: User2? = null,
    val course: Course? = null,
    val votesCount: Int? = null,
    val votedByUser: Boolean? = null,
    val publishedCommentsCount: Int? = null,
    val contentItems: List<ContentItem>? = null,
    val latestComments: List<Comment>? = null,
    val isCurrentUserAuthenticated: Boolean = false,
    val isCurrentUserProject: Boolean = false,
    val courseId: String? = null,
    val categoryId: String? = null,
    val areaId: String? = null
) : Parcelable {

    /** Whether the project is shown to everyone; an unknown visibility counts as not public. */
    val isPublic: Boolean get() = public == true

    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents() = 0

    /**
     * Every write here has a matching read at the same position in createFromParcel. Adding,
     * removing or reordering a field on one side only would shift every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(url)

        // A nullable Boolean takes a presence int and then a value int: null writes just 0, false
        // writes 1 then 0, and true writes 1 then 1.
        if (public == null)
            out.writeInt(0);
        else {
            out.writeInt(1)
            out.writeInt(if (public) 1 else 0)
        }

        if (sharedVisibility == null)
            out.writeInt(0);
        else {
            out.writeInt(1)
            out.writeInt(if (sharedVisibility) 1 else 0)
        }

        if (featured == null)
            out.writeInt(0);
        else {
            out.writeInt(1)
            out.writeInt(if (featured) 1 else 0)
        }

        out.writeString(coverUrl)

        // Nullable Ints follow the same scheme, so a createdAt of 42 is written as 1 then 42,
        // while null leaves a single 0 and no value slot.
        if (createdAt == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(createdAt)
        }

        if (madeAt == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(madeAt)
        }

        // Nested objects are written through their own Parcelable code, and readParcelable on the
        // other side needs a class loader to resolve their classes.
        out.writeParcelable(user,flags)
        out.writeParcelable(course,flags)

        if (votesCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(votesCount)
        }

        if (votedByUser == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (votedByUser) 1 else 0)
        }

        if (publishedCommentsCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(publishedCommentsCount)
        }

        // A list stores a presence int, then its size, then each element's own fields inline. An
        // empty list writes 1 then 0 and comes back as an empty list rather than null.
        if (contentItems == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(contentItems.size)
            contentItems.forEach { it.writeToParcel(out,flags) }
        }

        if (latestComments == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(latestComments.size)
            latestComments.forEach { it.writeToParcel(out,flags) }
        }

        // These two flags are non-null, so each goes out as a bare 0 or 1 with no presence int.
        out.writeInt(if (isCurrentUserAuthenticated) 1 else 0)
        out.writeInt(if (isCurrentUserProject) 1 else 0)

        // writeString accepts null itself, so these strings need no presence int.
        out.writeString(courseId)
        out.writeString(categoryId)
        out.writeString(areaId)
    }

    companion object CREATOR : Parcelable.Creator<Project> {
        override fun createFromParcel(p: Parcel): Project {
            val id = p.readString()
            val name = p.readString()
            val url = p.readString()

            // The first int read is the presence flag. Only when it is non-zero is a second int
            // consumed as the value, and any non-zero value there means true.
            val public: Boolean? = if (p.readInt()==0) null else {
                p.readInt() != 0
            }

            val sharedVisibility: Boolean? = if (p.readInt()==0) null else {
                p.readInt() != 0;
            }

            val featured: Boolean? = if (p.readInt()==0) null else {
                p.readInt() != 0;
            }

            val coverUrl = p.readString()

            val createdAt: Int? = if (p.readInt()==0) null else {
                p.readInt()
            }

            val madeAt: Int? = if (p.readInt()==0) null else {
                p.readInt()
            }

            // Project's own class loader is used to resolve User2 and Course while unmarshalling.
            val user = p.readParcelable<User2>(Project::class.java.classLoader)
            val course = p.readParcelable<Course>(Project::class.java.classLoader)

            val votesCount: Int? = if (p.readInt()==0) null else {
                p.readInt()
            }

            val votedByUser: Boolean? = if (p.readInt()==0) null else {
                p.readInt() != 0;
            }

            val publishedCommentsCount: Int? = if (p.readInt()==0) null else {
                p.readInt()
            }

            // The size read here sets how many ContentItem records are parsed straight from the
            // same parcel. Each element must therefore consume exactly what its writeToParcel
            // produced.
            val contentItems: List<ContentItem>? = if (p.readInt()==0) null else {
                val size = p.readInt()
                val items = ArrayList<ContentItem>(size)
                for (i in 0 until size) {
                    items.add(ContentItem.CREATOR.createFromParcel(p))
                }
                items
            }

            val latestComments: List<Comment>? = if (p.readInt()==0) null else {
                val size = p.readInt()
                val items = ArrayList<Comment>(size)
                for (i in 0 until size) {
                    items.add(Comment.CREATOR.createFromParcel(p))
                }
                items
            }
            val isCurrentUserAuthenticated = p.readInt() != 0
            val isCurrentUserProject = p.readInt() != 0
            val courseId = p.readString()
            val categoryId = p.readString()
            val areaId = p.readString()

            // The arguments are positional and must follow the constructor's declaration order.
            // Several neighbouring fields share a type, so a swap would still compile but would
            // mix up the fields.
            return Project(
                id, name, url,
                public, sharedVisibility, featured, coverUrl, createdAt, madeAt, user, course,
                votesCount, votedByUser,
                publishedCommentsCount, contentItems, latestComments, isCurrentUserAuthenticated, isCurrentUserProject,
                courseId, categoryId, areaId)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Project?> = arrayOfNulls(size)
    }
}

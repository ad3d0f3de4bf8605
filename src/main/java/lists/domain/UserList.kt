package lists.domain

/** One of a user's course lists. */
data class UserList(
    val id: String,
    val name: String,
    val isPublic: Boolean,
    val isDefault: Boolean,
    val coverUrl: String,
    val coursesCount: Int,
    val followersCount: Int,
    val likesCount: Int,
    val isFollowing: Boolean,
)

/** All the course lists of a user. */
data class UserLists(val lists: List<UserList>)

package lists.remote

/** The user's lists as the lists endpoint returns them; any field may be missing. */
data class ListsResponse(val items: List<ListItemResponse?>?) {

    data class ListItemResponse(val id: String?, val attributes: Attributes?)

    data class Attributes(
        val name: String?,
        val isPublic: Boolean?,
        val isDefault: Boolean?,
        val cover: Cover?,
        val coursesCount: Int?,
        val followersCount: Int?,
        val likesCount: Int?,
        val isFollowing: Boolean?,
    )

    data class Cover(val image: Image?)

    data class Image(val url: String?)
}

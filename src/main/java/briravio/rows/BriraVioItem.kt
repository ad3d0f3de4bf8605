package briravio.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/**
 * One course of a bundle as its row shows it: cover (with the colour shown while it loads), title,
 * description, the order status and whether a tap opens it.
 * statusKind 0 and 1 show statusLabel; any other kind shows the unknown status.
 */
@Parcelize
data class BriraVioItem(
    val itemId: String,
    val url: String,
    val colorKey: String,
    override val title: String,
    val subtitle: String,
    val statusKind: Int,
    val statusLabel: String,
    val clickable: Boolean,
    val state: BriraVioState
) : Labeled {

    enum class BriraVioState { Expired, Finished, Ongoing }

    override val key: String
        get() = "DEFAULT"

    /** The bundle course row's layout. */
    override val id: Int
        get() = 2131558711

    override val contentHash: Int
        get() = hashCode()
}

package actions

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/** An action offered in an action sheet: its icon, its label and the id reported when it is picked. */
@Parcelize
data class ActionItem(
    @DrawableRes val actionIcon: Int? = null,
    val actionName: String,
    val actionId: String,
    val isEnabled: Boolean = true,
) : Parcelable {

    /** The same action, under the names the feed's option mappers give: its [icon], [title] and [id]. */
    constructor(icon: Int?, title: String, id: String) : this(actionIcon = icon, actionName = title, actionId = id)
}

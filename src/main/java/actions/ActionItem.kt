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
) : Parcelable

/*
 * Carries an action's id, display name and enabled flag as a Parcelable value.
 */
package action

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionSecondLevelParam(
        val actionId: String,
        val actionName: String,
        val isEnabled: Boolean
) : Parcelable

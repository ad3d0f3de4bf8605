package org.dalririx.profile.presentation.dialogs

import actionsheet.ActionSheetListener

/**
 * Hears the profile's more-options sheet: the picked action id arrives as a ProfileActionItem.
 */
interface ProfileMoreOptionsListener : ActionSheetListener {
    fun onProfileMoreOptionClicked(profileActionItem: ProfileActionItem)

    override fun onSelected(actionId: String) = onProfileMoreOptionClicked(ProfileActionItem.of(actionId))
}

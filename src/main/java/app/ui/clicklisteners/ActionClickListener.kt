/*
 * Maps one integer action code to one click behaviour: onClick casts navigationHandler to the type
 * that code expects and runs the action on it. The handler and code given to the constructor must
 * agree, because a wrong handler type throws ClassCastException at click time, not at
 * construction. Code 1 opens system settings, 0 starts a photo capture, 2 forwards a row click, 3
 * re-clicks a Facebook button, and any other code dismisses a rating dialog.
 */
package app.ui.clicklisteners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.facebook.FacebookButtonBase
import editor.PhotoCaptureCallback
import app.profile.labels.ActionRowDelegate
import org.dalririx.community.dialog.ImagePickerDialog
import org.dalririx.image_picker.ui.camera.CameraActivity as CameraActivityOld
import org.dalririx.proactiveratings.dialog.WhatDoYouThinkDialog

/**
 * Click listener whose action is chosen by [navigationType] and runs on [navigationHandler].
 */
class ActionClickListener(

    @JvmField val navigationHandler: Any,
    @JvmField val navigationType: Int

) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every value outside 0 to 3, negatives included, falls into the final dismiss branch.
        when (navigationType) {
            1 -> {
                (navigationHandler as CameraActivityOld).apply {
                    // Opens this app's system App info page, with the package URI built from the
                    // activity's own packageName.
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    ).run {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen
                        // out of history and out of the recents list.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(this)
                    }
                }
            }
            0 -> {
                (navigationHandler as ImagePickerDialog).apply {
                    // Nothing happens when no editor dialog is attached.
                    editorDialog?.apply {
                        // Detach and tear down the image picker before launching the capture
                        val picker = imagePickerDialog
                        picker?.editorDialog = null
                        picker?.onDestroyView()
                        imagePickerDialog = null
                        // The capture callback is built around the editor dialog, which outlives
                        // the picker that was just cleared.
                        photoCapture.launch(context, PhotoCaptureCallback(this, 0))
                    }
                }
            }
            2 -> {
                (navigationHandler as ActionRowDelegate).apply {
                    listener?.onClick()
                }
            }
            // callOnClick runs the button's own click listener directly.
            3 -> (navigationHandler as FacebookButtonBase).callOnClick()
            else -> {
                (navigationHandler as WhatDoYouThinkDialog).apply {
                    // The dialog is looked up by its class's simple name, so it must have been
                    // shown under that tag.
                    dismissDialogByTag(WhatDoYouThinkDialog::class.java.simpleName)
                }
            }
        }
    }
}

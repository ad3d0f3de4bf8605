package org.dalririx.profile.presentation.views

import actionsheet.ActionSheetListener
import app.ui.menu.FirstLabeledIconItem

/**
 * Listens to the certificate sheet of the profile courses tab: picking the download item runs
 * [onDownload]; the other item only closes the sheet.
 */
class CertificateDownloadListener(private val onDownload: () -> Unit) : ActionSheetListener {
    override fun onSelected(actionId: String) {
        if (actionId.toIntOrNull() == FirstLabeledIconItem.DEFAULT.type) onDownload()
    }
}

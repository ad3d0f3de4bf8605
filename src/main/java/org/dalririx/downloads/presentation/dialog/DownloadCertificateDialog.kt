/*
 * Builds a bottom sheet offering the Download and Cancel free actions. newInstance maps this fixed
 * list with the given context through ActionMapper and stores the result in the arguments under
 * "ACTIONS_PARAM".
 */
package org.dalririx.downloads.presentation.dialog

import android.content.Context

import androidx.core.os.bundleOf

import actions.Action

import mapper.ActionMapper

import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog

class DownloadCertificateDialog : ActionsFirstLevelBottomSheetDialog() {
    companion object {
        fun newInstance(context: Context) = DownloadCertificateDialog().apply {
            val actions = listOf(Action.Free.Download, Action.Free.Cancel)
            arguments = bundleOf(
                "ACTIONS_PARAM" to ActionMapper.map(context, actions),
            )
        }
    }
}

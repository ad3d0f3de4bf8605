/*
 * Builds MultipleOptionDialog instances, each call starting a new Builder and configuring it in an
 * apply block before build. Two survey prompts share one shape: a title and message from
 * resources, a positive button and a gray negative button, and cancelling turned off. The wishlist
 * error dialog instead lists retry and cancel as plain options.
 */
package dialogs

import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.components.dialogs.MultipleOptionDialog.Builder.ButtonStyle

object DialogFactory {

    /**
     * Clears title, then sets titleRes and messageRes, adds one positive and one gray negative
     * button, and turns cancelling off.
     */
    fun createPrimaryDialog(): MultipleOptionDialog {
        return MultipleOptionDialog.Builder().apply {
            title = null
            titleRes = R.string.survey_mule_sales_rep_title
            messageRes = R.string.survey_mule_browse_courses_msg
            addPositiveButton(R.string.survey_mule_sales_rep_browse_courses)
            addNegativeButton(R.string.dialog_negative_button_maybe_later, ButtonStyle.GRAY)
            isCancelable = false
        }.build()
    }

    /**
     * Same shape as the primary dialog, except the negative button's label is passed as a raw
     * integer resource id.
     */
    fun createSecondaryDialog(): MultipleOptionDialog {
        return MultipleOptionDialog.Builder().apply {
            title = null
            titleRes = R.string.survey_mule_title
            messageRes = R.string.survey_mule_msg
            addPositiveButton(R.string.survey_mule_btn)
            addNegativeButton(2131887506, ButtonStyle.GRAY)
            isCancelable = false
        }.build()
    }

    /** The failed-load dialog of the wishlist screens: the error, then a retry option and a cancel option. */
    fun createMultipleOptionDialog(): MultipleOptionDialog = MultipleOptionDialog.Builder().apply {
        title = null
        messageRes = R.string.wishlist_generic_error
        addOption(R.string.action_retry)
        addOption(R.string.action_cancel)
    }.build()

    /** The same failed-load dialog, as the wishlist addition sheet asks for it. */
    fun create(): MultipleOptionDialog = createMultipleOptionDialog()
}

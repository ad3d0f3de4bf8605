/*
 * Bottom sheet of project actions that reads the project's id and published flag from its
 * arguments and passes each chosen action id to a plain Kotlin callback instead of a listener
 * object.
 */
package org.dalririx.courses_projects.presentation.view.dialogs

import actionsheet.ActionSheetListener
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog

class CurrentUserProjectBottomSheetDialog : ActionsFirstLevelBottomSheetDialog() {

    /**
     * Read on first access, and throws if the arguments or the id are missing.
     */
    val projectId: String by lazy {
        arguments?.getString(PROJECT_ID_KEY)
            ?: throw IllegalArgumentException("Project id no passed")
    }

    /**
     * Bundle.getBoolean yields false for a missing key, so only absent arguments throw here.
     */
    val isPublished: Boolean by lazy {
        arguments?.getBoolean(IS_PROJECT_PUBLISHED_KEY)
            ?: throw IllegalArgumentException("isPublished value no passed")
    }

    /**
     * Called with the id of the chosen action; setting it makes the dialog forward its selections
     * there.
     */
    var onActionSelected: ((String) -> Unit)? = null
        set(value) {
            field = value
            listener = value?.let { select ->
                object : ActionSheetListener {
                    override fun onSelected(actionId: String) = select(actionId)
                }
            }
        }

    companion object {
        const val PROJECT_ID_KEY = "PROJECT_ID"
        const val IS_PROJECT_PUBLISHED_KEY = "IS_PROJECT_PUBLISHED"
    }
}

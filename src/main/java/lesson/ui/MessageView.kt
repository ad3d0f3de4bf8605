package lesson.ui

import app.paging.Labeled

/**
 * Minimal view contract for showing a single text message.
 */
interface MessageView{
    /**
     * Shows a message
     *
     * @param message text
     */

    fun showMessage(message:String)

    /** A row of the list was tapped: its title, the id it stands for, is shown. */
    fun onMessageClicked(item: Labeled, position: Int) = showMessage(item.title)

    /** A project of the list was tapped: its id is shown. */
    fun onProjectClick(projectId: String) = showMessage(projectId)
}

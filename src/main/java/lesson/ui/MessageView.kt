package lesson.ui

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
}

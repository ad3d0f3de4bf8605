package listeners

import lesson.ui.MessageView

/**
 * The projects tab's cards report a tapped project through the tab, which opens it.
 */
class ProjectCardListener(private val tab: MessageView) : MessageView {

    override fun showMessage(message: String) = tab.showMessage(message)
}

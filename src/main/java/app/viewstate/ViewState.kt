package app.viewstate

/** The downloads screen's visibility, sent to it as an action: Shown when it comes into view again. */
sealed class ViewState : ActionEvent() {
    object Shown : ViewState()
}

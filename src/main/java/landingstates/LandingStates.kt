package landingstates

/** The colours the course landing header takes: over the trailer, or once scrolled under the toolbar. */
sealed class HeaderColors {
    /** The header still shows over the trailer. */
    object Primary : HeaderColors()

    /** The header has scrolled under the toolbar. */
    object Secondary : HeaderColors()
}

/** Closes the course landing, under the name the landing posts it by. */
typealias LandingDismissAction = app.action.DismissAction

/** The course's title and formatted price, asked for when the purchase details are requested. */
typealias PurchaseInfo = app.action.GoToSupport

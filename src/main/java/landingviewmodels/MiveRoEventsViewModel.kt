package landingviewmodels

/**
 * The landing's purchase view model, shared with its pages, under the name the landing reads its
 * one-shot purchase events (start a purchase, go back, open the trailer) by.
 */
typealias MiveRoEventsViewModel = app.mivero.CoursePurchaseViewModel

package viewmodel

/** The course purchase view model, under the name this package imports it by. */
typealias PurchaseViewModel = app.purchase5.PurchaseViewModel

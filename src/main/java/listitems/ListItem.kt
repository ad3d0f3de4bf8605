package listitems

/** A row of a list, imported here under this package. */
typealias ListItem = app.paging.ListItem

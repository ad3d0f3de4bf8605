package items

/** A row of a list (ItemAdapter's rows), imported here under this name. */
typealias ListItem = app.paging.Labeled

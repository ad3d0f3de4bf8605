package app.paging

/** A row of a list (ItemAdapter's rows), as the view holders bind it. */
typealias ListItem = Labeled

package app.course.rows

/** The course content's button row, as the content list adds it: [SeeTelvoNiaButtonRow], which [ButtonRowViewHolder] binds. */
typealias ButtonRow = SeeTelvoNiaButtonRow

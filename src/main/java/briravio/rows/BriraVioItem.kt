package briravio.rows

/** A course of a course pack as BriraVioDelegate binds it: the row the pack's list builds ([coursepackrows.BriraVioRow]). */
typealias BriraVioItem = coursepackrows.BriraVioRow

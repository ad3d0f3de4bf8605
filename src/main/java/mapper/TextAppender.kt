package mapper

import app.comments.ui.EditorTextRow
import app.paging.Labeled

/** The editor's rows with a new text block holding [text] added at the end. */
fun TextAppender(items: List<Labeled>, text: String): List<Labeled> = items + EditorTextRow(text)

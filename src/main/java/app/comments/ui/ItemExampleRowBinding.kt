package app.comments.ui

/**
 * The views of the editor carousel's example row (the row that asks for another image): its click target
 * [content] and the [position] of that target in the row.
 */
class ItemExampleRowBinding(val content: Any, val position: Int)

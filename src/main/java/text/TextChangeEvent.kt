package text

import androidx.compose.ui.text.AnnotatedString

/** A change of a text field: the field's [snapshot] after the change. */
class TextChangeEvent(val snapshot: Snapshot) {

    /** The field's state at one moment. */
    class Snapshot(val content: Content)

    /** The field's text, with its styles. */
    class Content(val annotatedText: AnnotatedString)
}

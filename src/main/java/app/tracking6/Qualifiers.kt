package app.tracking6

import app.markdown.di.MarkdownQualifiers

/** Koin qualifiers under the names the course landing's dialogs inject by. */
object Qualifiers {
    /** The Markwon that renders settings-style text (see MarkdownQualifiers.settings). */
    val SETTINGS = MarkdownQualifiers.settings
}

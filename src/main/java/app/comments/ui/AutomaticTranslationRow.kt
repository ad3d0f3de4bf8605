package app.comments.ui

/** The automatic translation switch row, under the name the feed mappers build it by. */
typealias AutomaticTranslationRow = EnableAutomaticTranslationRow

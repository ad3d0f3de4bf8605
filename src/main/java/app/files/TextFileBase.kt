package app.files

/** Base of the file helper facades, such as TextFiles. */
open class TextFileBase

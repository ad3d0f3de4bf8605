package formatting

/** The HTML renderer's formatting plugin (~~struck-through~~ text), imported here under this name. */
typealias TextFormatter = io.noties.markwon.ext.strikethrough.StrikethroughPlugin

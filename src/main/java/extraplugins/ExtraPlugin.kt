package extraplugins

/** The HTML renderer's extra plugin: a soft line break in the text starts a new line (Markwon's), under the name its factory imports. */
typealias ExtraPlugin = io.noties.markwon.SoftBreakAddsNewLinePlugin

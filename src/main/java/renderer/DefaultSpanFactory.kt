package renderer

/** The default highlighting of code blocks (plain text, no extra spans), Markwon's, under the name the plugins import. */
typealias DefaultSpanFactory = io.noties.markwon.syntax.SyntaxHighlightNoOp

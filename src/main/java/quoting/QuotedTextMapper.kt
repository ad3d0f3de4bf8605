package quoting

/** Turns a token of quoted text into the text shown in the reply; the mapping itself is the callback's. */
object QuotedTextMapper

package htmlrender

/** Any line break: CRLF, LF or CR. */
internal val lineBreakPattern = Regex("\r\n|\n|\r")

/** The scheme of a plain http address, so it can be served over https. */
internal val httpsPattern = Regex("\\bhttp(?=://)")

/** A bare address of an image file. */
internal val imagePattern = Regex("https?://[^\\s\"'<>]+?\\.(?:png|jpe?g|gif|webp)", RegexOption.IGNORE_CASE)

package htmlrender

object HtmlCleaner {
    fun cleanHtml(html: String): String {
        // Line breaks become <br> before the https and image passes run.
        val withLineBreaks = html.replace(lineBreakPattern, "<br>")
        var cleaned = withLineBreaks.replace(httpsPattern, "https")
        // Wrap bare image URLs that are not already inside a quoted attribute
        cleaned = imagePattern.replace(cleaned) { match ->
            if (match.range.first > 0 && cleaned[match.range.first - 1].toString() != "\"") {
                // Only the match at this position is rewritten.
                "<img src=\"${match.value}\"/>"
            } else {
                match.value
            }
        }
        // Every "</div>" is removed, not only those closing image-item wrappers.
        return cleaned.replace("<div class=\"image-item\">", "")
            .replace("</div>", "")
            .replace("alt=\"\"", "")
            .replace("rel=\"nofollow\" ", "")
    }
}

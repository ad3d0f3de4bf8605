package app.sections

class WebOnlyPattern {
    /**
     * Word boundaries reject web_only=falsey, and at least one character must precede the '?'.
     */
    companion object {
        // Matches a URL whose query string contains web_only=false
        val webOnlyPattern = Regex(""".+\?.*((\bweb_only=false\b)(&?)).*""")
    }
}

package deeplink

/** Recognises a project link, artclass://project/ID with optional query, and captures the project id. */
object ProjectLinkHandler {

    private val PROJECT_LINK = Regex("^artclass://project/([\\d+]+)[\\w+=?]*")

    /** The match of [link], whose group 1 is the project id; null when [link] is no project link. */
    fun match(link: String): MatchResult? = PROJECT_LINK.find(link)
}

package tracking

/**
 * Where on a project's page the user acted: its body (likes, comments) or its view-more link.
 */
enum class InteractionZone {
    PAGE_BODY,
    VIEW_MORE
}

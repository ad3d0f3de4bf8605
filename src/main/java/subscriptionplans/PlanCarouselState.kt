package subscriptionplans

/** The Plus plans carousel: the [plans] shown one per page, under [title]. */
data class PlanCarouselState(val plans: List<String>, val title: String?)

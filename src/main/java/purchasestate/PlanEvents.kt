package purchasestate

/** One-shot events for the pack purchase button. */
sealed class PlanEvents {
    object OnCountdownFinished : PlanEvents()

    data class OnUpdatePrice(val finalPrice: String, val realPrice: String) : PlanEvents()
}

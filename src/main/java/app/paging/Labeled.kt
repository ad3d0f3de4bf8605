package app.paging

// ---- interface Labeled ----
interface Labeled : Identifiable {
    /**
     * Adds title and position to the inherited id and Parcelable contract.
     */
    fun getTitle(): String
    fun getPosition(): Int
}

package app.paging

// ---- interface Labeled ----
interface Labeled : Identifiable {
    /**
     * Adds title and position to the inherited id and Parcelable contract.
     */
    val title: String get() = label
    fun getPosition(): Int = 0

    /*
     * The rows override these under several names. Each group below is one value, and every name
     * falls back to the next one of its group, so a row overrides whichever one name it uses.
     */

    /** View type: the row's layout id, which ItemAdapter hands to the renderer factory. */
    override val id: Int get() = layout
    val layout: Int get() = layoutId
    val layoutId: Int get() = layoutId()
    fun layoutId(): Int = layoutRes
    val layoutRes: Int get() = layoutRes()
    fun layoutRes(): Int = getItemType()
    /** Closes the view-type group: a row must override one of its names. */
    fun getItemType(): Int = id

    /** Identity of the row across list updates (ItemAdapter's areItemsTheSame). */
    val stableId: Int get() = stableId()
    fun stableId(): Int = stableKey()
    fun stableKey(): Int = getUniqueId()
    fun getUniqueId(): Int = hashKey()
    fun hashKey(): Int = getHashKey()
    fun getHashKey(): Int = contentHash

    /** Hash of the row's content. */
    val contentHash: Int get() = contentHash()
    fun contentHash(): Int = stableHash()
    fun stableHash(): Int = getItemHash()
    fun getItemHash(): Int = hashCode()

    /** Text keys of the row: its title falls back to them, and they to the stable id. */
    val label: String get() = label()
    fun label(): String = key
    val key: String get() = itemKey
    val itemKey: String get() = itemKey()
    fun itemKey(): String = stableId.toString()
    fun typeKey(): String = layoutType()
    fun layoutType(): String = key
}

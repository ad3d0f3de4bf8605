package filters

/** The search filters: the choices offered and the [selection] made. */
sealed class FiltersState {
    abstract val selection: List<Any>
}

/** The filters are loaded: the categories, areas, software and course types to choose from. */
data class FiltersLoaded(
    val categories: List<Any>,
    val areas: List<Any>,
    val softwares: List<Any>,
    val courseTypes: List<Any>,
    override val selection: List<Any>
) : FiltersState()

/** A selection is applied to the search. */
data class FiltersApplied(override val selection: List<Any>) : FiltersState()

/** No filters are offered yet. */
data class FiltersEmpty(override val selection: List<Any> = emptyList()) : FiltersState()

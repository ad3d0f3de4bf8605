package app.courses.directory

import app.model.filter.FilterBase

/** Opens the filter dialog for [filterType], titled [title], with its [rows]. */
data class OpenFilterDialogEvent(val filterType: FilterBase, val title: String, val rows: List<Any>) : SearchResultsEvent()

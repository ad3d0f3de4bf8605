package app.course.item

import app.paging.Labeled
import ui.list.ItemAdapter

/** The rows a lazily built list adapter shows; reading them builds the adapter if it is not yet. */
internal val Lazy<ItemAdapter>.currentList: List<Labeled> get() = value.currentList

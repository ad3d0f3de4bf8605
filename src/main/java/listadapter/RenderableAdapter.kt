package listadapter

/** The list adapter of rendered rows, under the name the course player screen builds it by. */
typealias RenderableAdapter = ui.list.ItemAdapter

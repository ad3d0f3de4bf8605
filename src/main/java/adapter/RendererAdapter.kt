package adapter

/** The list adapter over a row factory, under the name the credit packs sheet imports it by. */
typealias RendererAdapter = ui.list.ItemAdapter

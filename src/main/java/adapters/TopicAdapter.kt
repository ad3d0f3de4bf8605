package adapters

/** The list adapter of the course forum's topics. */
typealias TopicAdapter = ui.list.ItemAdapter

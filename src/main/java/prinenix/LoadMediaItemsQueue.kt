package prinenix

/** The player's handle on the shared media queue, held by [QueueHolderWrapperC]. */
typealias LoadMediaItemsQueue = QueueHolderWrapperC

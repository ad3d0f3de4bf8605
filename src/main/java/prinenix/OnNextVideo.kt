package prinenix

/** The player's handle on the shared media queue, held by [QueueHolderWrapperE]. */
typealias OnNextVideo = QueueHolderWrapperE

package prinenix

/** The player's handle on the shared media queue, held by [QueueHolderWrapperD]. */
typealias OnUpdatePercentageProgressOnPause = QueueHolderWrapperD

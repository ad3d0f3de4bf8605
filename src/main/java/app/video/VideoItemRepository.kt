package app.video

/** Fetches the download assets of video items: the tree's [listdata.ListDataRepository]. */
typealias VideoItemRepository = listdata.ListDataRepository

package listdata

import downloads.VideoItemAssets
import io.reactivex.rxjava3.core.Single

/** Fetches the download assets of the given video items (registered in Koin as session.SessionRepository). */
interface ListDataRepository {
    fun fetchList(assets: ArrayList<String>): Single<List<VideoItemAssets>>
}

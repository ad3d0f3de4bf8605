package courses.data

import app.course.mapper3.SoftwareSource
import app.courses.api.ContentSource

class RemoteDataSourceWrapper(
    private val remoteDataSource: SoftwareSource,
) : ContentSource {
    /**
     * Pairs the software fetch with ERROR_TO_EMPTY_ALT, which yields an empty list for any input.
     */
    override fun getContent(): Da.s_2<*> {
        return Da.s_2(
            remoteDataSource.fetchSoftware(),
            ErrorFallbackMapper.ERROR_TO_EMPTY_ALT
        )
    }
}

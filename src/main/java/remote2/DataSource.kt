package remote2

import Da.o_2

interface DataSource {
    /**
     * targetType and reason may be null; ApolloDataSource forwards both unchanged.
     */
    fun load(targetId: Int, targetType: String?, reason: String?): o_2<Unit>
}

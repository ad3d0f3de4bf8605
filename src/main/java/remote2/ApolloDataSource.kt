package remote2

import Da.o_2
import O3.b_2
import app.reportspam.ReportSpamMutation
import mapping.mapPagingData

class ApolloDataSource(private val apolloClient: b_2): DataSource {

    override fun load(targetId: Int, targetType: String?, reason: String?): o_2<Unit> {
        // A null targetType or reason goes into the mutation as is, with no default applied.
        val call = ReportSpamMutation(targetId, targetType, reason)
        return apolloClient.mapPagingData(call, ResponseConsumer.instance)
    }

}

package remote2

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import app.reportspam.ReportSpamMutation
import mapping.mapPagingData

class ApolloDataSource(private val apolloClient: ApolloClient): DataSource {

    override fun load(targetId: Int, targetType: String?, reason: String?): Single<Unit> {
        // A null targetType or reason goes into the mutation as is, with no default applied.
        val call = ReportSpamMutation(targetId, targetType, reason)
        return apolloClient.mapPagingData(call, ResponseConsumer.instance)
    }

}

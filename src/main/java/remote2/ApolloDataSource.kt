package remote2

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import app.reportspam.ReportSpamMutation
import mapping.mapPagingData

class ApolloDataSource(private val apolloClient: ApolloClient): DataSource {

    override fun load(targetId: Int, targetType: String?, reason: String?): Single<Unit> {
        // The mutation requires both strings, so a null targetType or reason is sent as "".
        val call = ReportSpamMutation(targetId, targetType.orEmpty(), reason.orEmpty())
        return apolloClient.mapPagingData(call, ResponseConsumer.instance)
    }

}

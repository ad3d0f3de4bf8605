// The app's own class under the shrunk name Or.c_2 that app.di5.RippleOwnerDefinition imports: it builds it
// from the app's ApolloClient and registers it as Or.a_2; it holds that client.
package Or;

import com.apollographql.apollo3.ApolloClient;

public final class c_2 implements a_2 {
    public final ApolloClient apolloClient;

    public c_2(ApolloClient apolloClient) {
        this.apolloClient = apolloClient;
    }
}

// Stand-in for a library's shrunk class Or.c_2, which the name tables don't identify: app.di5.RippleOwnerDefinition
// builds it from the app's ApolloClient and registers it as Or.a_2; it holds that client.
package Or;

import com.apollographql.apollo3.ApolloClient;

public final class c_2 implements a_2 {
    public final ApolloClient apolloClient;

    public c_2(ApolloClient apolloClient) {
        this.apolloClient = apolloClient;
    }
}

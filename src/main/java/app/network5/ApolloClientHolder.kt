/*
 * Holds one ApolloClient, supplied at construction and never reassigned.
 */
package app.network5

import com.apollographql.apollo3.ApolloClient

class ApolloClientHolder(val apolloClient: ApolloClient)

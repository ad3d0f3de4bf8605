package app.network5

/**
 * Carries a single client value as apolloClient and adds no behavior.
 */
class ApolloClientHolder(val apolloClient: O3.b_2)

package review

import app.di16.ApolloReviewsDataSourceDefinition
import app.di16.ReviewsRepositoryImplDefinition
import app.reviews.ReviewsDataSource
import data.reviews.ReviewsRemoteSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The course reviews: the GraphQL source and the repository over it, which the reviews view model
 * reads as its ReviewsDataSource.
 */
object ReviewModule {

    val module: Module = module {
        single<ReviewsRemoteSource>(definition = ApolloReviewsDataSourceDefinition)
        single<ReviewsDataSource>(definition = ReviewsRepositoryImplDefinition)
    }
}

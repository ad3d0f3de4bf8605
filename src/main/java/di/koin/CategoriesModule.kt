/*
 * Builds the Koin module for the category landing screens. Entries declared with viewModel are
 * created by Koin for each view-model owner, while every single is created once on first request
 * and then shared. Each get() is resolved by type from the whole Koin graph when its definition
 * runs, so a missing binding only surfaces at that moment.
 */
package di.koin

import retrofit2.Retrofit
import app.category.CategoryLandingRepository
import app.category.CategoryLandingRepositoryImpl
import app.course.mapper2.FutureTimestampMapperHolder
import app.home.carousel.HomeCarouselsMapper
import app.usecase.CategoriesUseCase
import app.usecase.CoursesUseCase
import app.usecase.ReviewsUseCase
import app.viewmodel.CategoryCoursesCountViewModel
import app.viewmodel.CategoryLandingViewModel
import app.viewmodel.PageHeaderViewModel
import categories.landing.CategoryLandingSource
import categories.landing.CategoryLandingSourceImpl
import org.dalririx.categories_landing.data.service.CategoryService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin dependency declaration for the Category Landings features.
 */
val categoriesModule: Module = module {
    viewModel { CategoryLandingViewModel(get(), get(), get()) }
    viewModel { PageHeaderViewModel(get()) }
    viewModel { CategoryCoursesCountViewModel(get()) }
    single { ReviewsUseCase(get(), get()) }
    single { CategoriesUseCase(get(), get()) }
    single { CoursesUseCase(get(), get()) }
    // The as cast sets the type Koin registers this single under, so
    // get<CategoryLandingRepository>() finds it; without the cast only the Impl type would be
    // registered.
    single { CategoryLandingRepositoryImpl(get()) as CategoryLandingRepository }
    // The same cast-based binding, registering this instance under CategoryLandingSource.
    single { CategoryLandingSourceImpl(get(), get()) as CategoryLandingSource }
    // Needs a Retrofit declared with the "api_v2" qualifier; without one, resolution fails when this
    // single is first requested.
    single { get<Retrofit>(named("api_v2")).create(CategoryService::class.java) }
    single { HomeCarouselsMapper(get(), get()) }
    single { FutureTimestampMapperHolder(get()) }
}

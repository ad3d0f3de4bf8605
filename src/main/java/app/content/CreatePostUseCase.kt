package app.content

/** The post publishing use case, under the name the community module binds it by. */
typealias CreatePostUseCase = usecase.CreatePostUseCase

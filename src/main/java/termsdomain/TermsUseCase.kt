package termsdomain

/** The terms use case: the configuration repository with its error parser, under this name. */
typealias TermsUseCase = terms2.TermsDependencies

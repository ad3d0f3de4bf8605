package repository

/** The reset repository, imported here under this package. */
typealias ResetRepository = resetdata.ResetRepository

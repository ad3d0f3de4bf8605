package app.download.certificate.usecase

/** Downloading a course certificate, under the name the profile's courses view model uses. */
typealias DownloadCertificate = certificates.CertificateRepository

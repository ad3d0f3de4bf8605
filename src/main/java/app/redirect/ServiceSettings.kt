package app.redirect

/**
 * Settings of the redirect service, injected into RedirectResolver as its HTTPS connection provider.
 */
class ServiceSettings

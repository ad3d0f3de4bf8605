/*
 * Common supertype for video events. It holds no state or behaviour itself.
 */
package app.chromecast

abstract class ChromecastVideoEventBase

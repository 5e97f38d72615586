package app.binder

/**
 * Resolved from Koin by the binder of browser-control screens; it holds no state of its own.
 */
class ScreenBinderFactory

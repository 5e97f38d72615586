package app.support

/** Default services, used when nothing else is configured. */
class DefaultServices

package app.api

/** Answer of the login API: the login request it carries, if any. */
class LoginApiResponse(@JvmField val request: LoginRequest?)

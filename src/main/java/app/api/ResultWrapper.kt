package app.api

/** Outcome of the login step. */
sealed class ResultWrapper

class ResultSuccess(val request: LoginRequest?) : ResultWrapper()

class ResultFailure(val error: Throwable) : ResultWrapper()

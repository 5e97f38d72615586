package app.binding

// Pairs the title value with the latest layout change of the screen.
object ScreenTitleMapper : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    override suspend fun invoke(value: Any?, event: Any?) = Pair(value, event)
}

// Pairs the body value with the latest layout change of the screen.
object BodyMapper : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    override suspend fun invoke(value: Any?, event: Any?) = Pair(value, event)
}

package c5

/** A link picked in a menu. */
class KgoLink(val url: String)

package P4

/** A page to open; AppComponent.openPage turns it into a content request. */
class PageRequest(@JvmField val url: String)

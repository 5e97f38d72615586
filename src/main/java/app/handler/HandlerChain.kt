package app.handler

import app.link.LinkResolver
import app.localization.ResourceProvider

/**
 * Offers a link to each handler in turn until one takes it. A handler gets the link and the page
 * it was found on, and returns true when it takes the link.
 */
class HandlerChain(private val handlers: Array<Function2<String, String?, Boolean>>, private val next: HandlerChain?) {
    fun handle(link: String, page: String?): Boolean =
        handlers.any { it(link, page) } || next?.handle(link, page) == true
}

/** Takes a link that resolves against its page, that is a relative one. */
class LinkHandler(private val resolver: LinkResolver, private val resourceProvider: ResourceProvider) :
    (String, String?) -> Boolean {
    override fun invoke(link: String, page: String?): Boolean = resolver.resolve(page, link) != null
}

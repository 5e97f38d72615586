/*
 * Forwards each site config's payload to a payload collector, passing null for a null config.
 */
package app.modal

import app.api.Payload
import app.config.SiteConfig
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val delegate: FlowCollector<Payload?>
) : FlowCollector<SiteConfig?> {
    override suspend fun emit(value: SiteConfig?) {
        delegate.emit(value?.payload)
    }
}

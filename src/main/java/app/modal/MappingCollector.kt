package app.modal

import app.api.Payload
import app.api.SiteConfigValue
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val delegate: FlowCollector<Payload?>
) : FlowCollector<SiteConfigValue?> {
    /**
     * A null config is forwarded as a null payload, not skipped.
     */
    override suspend fun emit(value: SiteConfigValue?) {
        delegate.emit(value?.payload)
    }
}

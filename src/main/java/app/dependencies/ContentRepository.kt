package app.dependencies

import kotlinx.coroutines.flow.Flow

/** Emits once the content is in place. */
interface ContentRepository : Flow<Unit>

/** Takes content requests for the tabs. */
interface ContentRequestHandler

package toolbar

import kotlinx.coroutines.flow.Flow

/** Supplies the toolbar's view models; the newest one owns the toolbar's navigation click. */
interface ToolbarViewModelBinder {
    val viewModels: Flow<ToolbarViewModel>
}

package toolbar

/** The same toolbar state under the name the API factories use. */
class ToolbarState : app.toolbar.ToolbarState()

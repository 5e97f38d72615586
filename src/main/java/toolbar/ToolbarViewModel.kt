package toolbar

interface ToolbarViewModel {
    /** Run on a click of the toolbar's navigation button. */
    val action: Action

    fun interface Action {
        fun perform()
    }
}

package mod.actions

class CheckProgressCallback(private val presenter: Presenter) : (Int) -> Unit {
    /**
     * Shows the check task's progress.
     */
    override fun invoke(value: Int) {
        // Reads presenter.view at each call instead of keeping a view of its own.
        presenter.view.showOpenProgress(value)
    }
}

package mod.actions

class UnpackProgressCallback(private val presenter: Presenter) : (Int) -> Unit {
    /**
     * Shows the unpack task's progress.
     */
    override fun invoke(value: Int) {
        // Passes value through unchanged.
        presenter.view.showUnpackProgress(value)
    }
}

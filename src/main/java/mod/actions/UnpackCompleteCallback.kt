package mod.actions

class UnpackCompleteCallback(private val presenter: Presenter) : () -> Unit {
    /**
     * Runs when the unpack task finishes and moves on to the check.
     */
    override fun invoke() {
        // Moving on to the check is shown only through the view.
        presenter.view.showCheckStatus()
    }
}

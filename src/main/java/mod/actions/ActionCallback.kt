package mod.actions

class ActionCallback(private val holder: Presenter) : () -> Unit {
    /**
     * Runs when the unpack task finishes and moves on to the check.
     */
    override fun invoke() {
        holder.view.showCheckStatus()
    }
}

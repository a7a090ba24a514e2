package mod.actions

class ProgressCallback(private val holder: Presenter) : (Int) -> Unit {
    /**
     * Shows the unpack task's progress.
     */
    override fun invoke(value: Int) {
        holder.view.showUnpackProgress(value)
    }
}

package mod.actions

class IndexCallback(private val holder: Presenter) : (Int) -> Unit {
    /**
     * Shows the check task's progress.
     */
    override fun invoke(value: Int) {
        holder.view.showOpenProgress(value)
    }
}

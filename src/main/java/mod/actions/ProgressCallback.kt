package mod.actions

class ProgressCallback(private val holder: Presenter) : (Int) -> Unit {
    /**
     * Feeds the progress bar, not the percent display.
     */
    override fun invoke(value: Int) {
        holder.view.setProgress(value)
    }
}

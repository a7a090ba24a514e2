package mod.actions

class IndexCallback(private val holder: Presenter) : (Int) -> Unit {
    /**
     * Feeds the percent display, not the progress bar.
     */
    override fun invoke(value: Int) {
        holder.view.setPercent(value)
    }
}

package mod.actions

class RandomizedAction(private val holder: Presenter) : () -> Unit {
    override fun invoke() {
        // About one call in three also opens the rating dialog first; the open label shows every
        // time.
        if (Math.random() < 0.33333333.toFloat()) holder.view.navigateToRating()
        holder.view.showOpenStatus()
    }
}

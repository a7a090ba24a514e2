package mod.actions

class RandomizedAction(private val presenter: Presenter) : () -> Unit {
    override fun invoke() {
        // About one call in three also opens the rating dialog first; the open label shows every
        // time.
        if (Math.random() < 0.33333333.toFloat()) presenter.view.navigateToRating()
        presenter.view.showOpenStatus()
    }
}

package mod.actions

class RandomizedAction(private val holder: Presenter) : () -> Unit {
    override fun invoke() {
        // About one call in three also starts unpack first; startCheck runs every time.
        if (Math.random() < 0.33333333.toFloat()) holder.view.startUnpack()
        holder.view.startCheck()
    }
}

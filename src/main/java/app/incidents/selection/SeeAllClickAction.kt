package app.incidents.selection

/** The see-all toggle: the new checked value is not used, the tap just runs onClick. */
class SeeAllClickAction(val onClick: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        onClick()
    }
}

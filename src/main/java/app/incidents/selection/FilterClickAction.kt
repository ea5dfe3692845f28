package app.incidents.selection

/** The unsent filter's toggle: the new checked value is not used, the tap just runs onClick. */
class FilterClickAction(val onClick: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        onClick()
    }
}

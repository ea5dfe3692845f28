package app.dialog

/**
 * One button of an [app.alert.ActionDialog]: its label and what a tap does.
 */
class DialogButton(
    val text: String,
    val onClick: () -> Unit,
)

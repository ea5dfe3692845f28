package app.listeners3

import app.model3.Employee
import com.solbetor.hcssmobile.observation.ForemanPickerDialog

/** Callback for [target]; kind 2, the foreman picker's favourites, is the only kind its callers use. */
class ResultCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    /**
     * Takes the favourite foremen: the picker's foremen are split into favourites and the rest,
     * which its switch shows in turn, and the list is filtered again.
     */
    override fun invoke(it: Any?) {
        val favorites = it as List<Employee>
        val dialog = target as ForemanPickerDialog
        dialog.favoriteForemen = favorites
        dialog.unfavoriteForemen = dialog.foremen!!.filter { foreman -> !favorites.contains(foreman) }
        dialog.filterForemen()
    }
}

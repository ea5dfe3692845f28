package app.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model holding one on/off flag, which a toggle sets.
 */
open class ToggleViewModel : ViewModel() {
    val flagMutable = MutableLiveData(false)
}

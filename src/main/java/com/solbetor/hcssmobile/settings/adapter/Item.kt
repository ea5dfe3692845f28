package com.solbetor.hcssmobile.settings.adapter

import app.model3.Transmission

/**
 * A row of the transmission history: a header over the sent or the pending transmissions, or one
 * transmission.
 */
sealed class Item {
    data class Header(val sent: Boolean) : Item()

    data class Row(val transmission: Transmission) : Item()
}

/*
 * Draws the incident's six address lines as single-line text fields inside whatever layout the
 * caller places them in. Each value and its callback come from the caller, so a field shows only
 * what the caller passes back after an edit.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R

/** The incident's address: one text field a line, each edit handed to its callback. */
@Composable
fun AddressFields(
    address1: String,
    onAddress1Changed: (String) -> Unit,
    address2: String,
    onAddress2Changed: (String) -> Unit,
    city: String,
    onCityChanged: (String) -> Unit,
    state: String,
    onStateChanged: (String) -> Unit,
    zip: String,
    onZipChanged: (String) -> Unit,
    country: String,
    onCountryChanged: (String) -> Unit,
) {
    // These calls run in on-screen order, each pairing one value with its own callback and label.
    AddressField(address1, onAddress1Changed, R.string.address_1)
    AddressField(address2, onAddress2Changed, R.string.address_2)
    AddressField(city, onCityChanged, R.string.city)
    AddressField(state, onStateChanged, R.string.state)
    AddressField(zip, onZipChanged, R.string.zip)
    AddressField(country, onCountryChanged, R.string.country)
}

@Composable
private fun AddressField(value: String, onValueChange: (String) -> Unit, label: Int) {
    // label is a string resource id, resolved on each composition; fillMaxWidth stretches the
    // field across its parent.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        singleLine = true,
    )
}

/*
 * Saves a FormInfo as its Gson JSON string, and a null value as null.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.saveable.SaverScope
import com.google.gson.Gson

class ToJsonSaver : (SaverScope, FormInfo?) -> Any? {
    override fun invoke(scope: SaverScope, value: FormInfo?): Any? =
        value?.let { Gson().toJson(value) }
}

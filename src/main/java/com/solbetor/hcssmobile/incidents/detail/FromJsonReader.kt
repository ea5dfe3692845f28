/*
 * Parses a JSON string into a FormInfo using a new Gson each call.
 */
package com.solbetor.hcssmobile.incidents.detail

import com.google.gson.Gson

class FromJsonReader : (String) -> FormInfo {
    override fun invoke(json: String): FormInfo {
        return Gson().fromJson(json, FormInfo::class.java)
    }
}

package com.solbetor.hcssmobile.api.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solbetor.hcssmobile.businessobjects.AutoValueGsonTypeAdaptorFactory

/**
 * The app's Gson setup, as the app component provides it: Gson with the app's AutoValue type
 * adapter factory.
 */
object ModelGson {
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(AutoValueGsonTypeAdaptorFactory.create()).create()
}

/*
 * Its one entry point, create, builds a new AutoValueGson_AutoValueGsonTypeAdaptorFactory on each
 * call and returns it as a TypeAdapterFactory.
 */
package com.solbetor.hcssmobile.businessobjects;

import com.google.gson.TypeAdapterFactory;

public abstract class AutoValueGsonTypeAdaptorFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueGsonTypeAdaptorFactory();
    }
}

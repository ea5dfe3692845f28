package di

import app.dao.InspectionsDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry points for classes that Hilt does not inject but that reach singleton bindings.
 */
object AppEntryPoints {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InspectionsEntryPoint {
        fun inspectionsDao(): InspectionsDao
    }
}

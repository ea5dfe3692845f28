/*
 * Creates the shared instance on the first initInstance call, and later calls keep that instance.
 */
package app.parcel2;

public final class LazySingleton {
    public static LazySingleton instance;

    public static synchronized void initInstance(){
        if(instance == null){
            instance = new LazySingleton();
        }
    }
}

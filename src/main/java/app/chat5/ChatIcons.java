/*
 * Holds three shared a_2 values, one for each of the DoNotDisturbIcon, PhotoLibraryIcon and
 * PhotoCameraIcon singletons, built once when the class initializes.
 */
package app.chat5;

import b1.a_2;

public final class ChatIcons {
    public static final a_2 photoCameraIcon;
    public static final a_2 photoLibraryIcon;
    public static final a_2 doNotDisturbIcon;

    static {
        PhotoCameraIcon photoCameraRef = PhotoCameraIcon.INSTANCE;
        PhotoLibraryIcon photoLibraryRef = PhotoLibraryIcon.INSTANCE;
        DoNotDisturbIcon doNotDisturbRef = DoNotDisturbIcon.INSTANCE;

        // Each wrapper gets false, its own int constant and the matching INSTANCE; the three
        // fields are assigned in this order.
        a_2 _doNotDisturbIcon = new a_2(false, 742888736, doNotDisturbRef);
        doNotDisturbIcon = _doNotDisturbIcon;

        a_2 _photoLibraryIcon = new a_2(false, -1204841697, photoLibraryRef);
        photoLibraryIcon = _photoLibraryIcon;

        a_2 _photoCameraIcon = new a_2(false, 1990991464, photoCameraRef);
        photoCameraIcon = _photoCameraIcon;
    }
}

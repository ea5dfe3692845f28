/*
 * Writes the binder behind an IObjectWrapperBinder into a Parcel as a strong binder.
 */
package app.parcel2;

import android.os.Parcel;
import app.binder.IObjectWrapperBinder;

public final class BinderWriter {
	static {
		BinderWriter.class.getClassLoader();
	}

	public static void writeBinder(Parcel parcel, IObjectWrapperBinder binder) {
		parcel.writeStrongBinder(binder.asBinder());
	}
}

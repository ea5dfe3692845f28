/*
 * Reads elements by index straight from the array that its AppDaoHolder source returns.
 */
package app.parcel2;

public final class IndexedArrayView extends AnnotLogger
{
	public final AppDaoHolder source;
	public IndexedArrayView(AppDaoHolder source) {
		super(source);
		this.source = source;
	}
	@Override
	public final Object elementAt(int index)
	{
		Object sentinel = AppDaoHolder.SENTINEL;
		Object[] internalArray = source.elements();
		// An index outside that array throws ArrayIndexOutOfBoundsException.
		return internalArray[index];
	}
}

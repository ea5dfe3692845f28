/*
 * Multimap over an AppDaoHolder that hands out a list wrapper for each key.
 */
package app.parcel2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ListMultiMapImpl extends SessionWriteTask implements ChannelItemAction
{
	public ListMultiMapImpl(AppDaoHolder map) {
		super(map);
	}

	@Override
	public final List listFor(Object key)
	{
		Collection collection = (Collection) map.get(key);
		List list = (List)((collection == null) ? new ArrayList(3) : collection);
		// A key with no entry gets a fresh ArrayList, which is RandomAccess, so it is wrapped in
		// ScheduledMeeting; a stored LinkedList would get ChatPane.
		return (list instanceof RandomAccess) ? new ScheduledMeeting(this, key, list, null) : new ChatPane(this, key, list, null);
	}
}

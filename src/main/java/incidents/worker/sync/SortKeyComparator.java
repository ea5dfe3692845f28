/*
 * Comparator whose mode, fixed at construction, decides which type the two arguments are cast to.
 * It then orders them by one field through ComparisonUtils.compareValues.
 */
package incidents.worker.sync;

import io.getstream.chat.android.models.ChannelUserRead;

import java.util.Comparator;

import app.model3.ChannelStateData;
import comparison.ComparisonUtils;

public final class SortKeyComparator implements Comparator {
    // 0 compares read state entries by their key, anything else compares channel reads by last read time
    public final int mode;

    public SortKeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return ComparisonUtils.compareValues(((ChannelStateData.ReadStateEntry) first).sortKey, ((ChannelStateData.ReadStateEntry) second).sortKey);
            default:
                return ComparisonUtils.compareValues(((ChannelUserRead) first).getLastRead(), ((ChannelUserRead) second).getLastRead());
        }
    }
}

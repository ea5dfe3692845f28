/*
 * Records one ad becoming visible in the tracker's shared state. The tracker's visibleAds map
 * counts how often each name has been seen, and its startTimes map keeps the time of a name's
 * first sighting. New names stop being added once 100 distinct names are tracked.
 */
package app.measurement2;

import common.Checks;
import java.util.Map;

public final class AdVisibilityTask implements Runnable {
    public final AdVisibilityTracker tracker;
    public final String eventName;
    public final long timestamp;

    public AdVisibilityTask(AdVisibilityTracker adVisibilityTracker, String str, long j) {
        this.eventName = str;
        this.timestamp = j;
        this.tracker = adVisibilityTracker;
    }

    @Override
    public final void run() {
        AdVisibilityTracker adVisibilityTracker = this.tracker;
        adVisibilityTracker.checkInitialized();
        String str = this.eventName;
        Checks.checkNotEmpty(str);
        Map visibleAds = adVisibilityTracker.visibleAds;
        // An empty map means no ad was visible before this one, so the tracker's lastTimestamp
        // restarts at this event's time.
        if (visibleAds.isEmpty()) {
            adVisibilityTracker.lastTimestamp = this.timestamp;
        }
        Integer num = (Integer) visibleAds.get(str);
        if (num != null) {
            int count = num.intValue();
            visibleAds.put(str, Integer.valueOf(count + 1));
            return;
        } else if (visibleAds.size() >= 100) {
            adVisibilityTracker.getLogger().warning.log("Too many ads visible");
            return;
        } else {
            visibleAds.put(str, 1);
            // The start time is stored only on the first sighting, so later sightings of the same
            // name raise the count but keep the original start time.
            adVisibilityTracker.startTimes.put(str, this.timestamp);
            return;
        }
    }
}

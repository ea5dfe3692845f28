/*
 * Supplies the key-set and map views, equality, hash code and string form for multimaps whose
 * concrete class is a SessionWriteTask. Each view is built from that object's map field on first
 * request and reused on later calls, and equals, hashCode and toString all work through the asMap
 * view.
 */
package app.parcel2;

import java.util.Map;
import java.util.Set;

/**
 * Base for map-backed multimaps; lazily creates and caches the key-set and map views.
 */
public abstract class AbstractMultiMap implements JobCost {
  @Override
  public final Set keySet() {
    Set result = keySetView;
    SessionWriteTask multimap = (SessionWriteTask) this;
    // The cast above fails with ClassCastException for a subclass that is not a SessionWriteTask;
    // once built, the view stays in keySetView and is returned as is.
    return (result == null) ? keySetView = new ChatTabRepository(multimap, multimap.map) : result;
  }

  @Override
  public final Map asMap() {
    Map result = asMapView;
    SessionWriteTask multimap = (SessionWriteTask) this;
    return (result == null) ? asMapView = new CreateTopicChannel(multimap, multimap.map) : result;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any JobCost counts as equal when its asMap view equals this one, so two different
    // implementations with the same contents compare equal.
    if (!(object instanceof JobCost)) {
      return false;
    }
    JobCost that = (JobCost) object;
    return this.asMap().equals(that.asMap());
  }

  @Override
  public final int hashCode() {
    // asMap must return a CreateTopicChannel for this cast to succeed; the hash comes from its
    // submap, which keeps it consistent with equals on the same view.
    return ((CreateTopicChannel) asMap()).submap.hashCode();
  }

  @Override
  public final String toString() {
    return ((CreateTopicChannel) asMap()).submap.toString();
  }

  public transient ChatTabRepository keySetView;

  public transient CreateTopicChannel asMapView;
}

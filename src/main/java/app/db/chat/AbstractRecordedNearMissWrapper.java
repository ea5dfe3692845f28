package app.db.chat;

import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.querysort.QuerySortByField;
import java.util.List;

/**
 * A stored channel query: its id, filter and sort, and the cids of the channels it returned.
 */
public final class AbstractRecordedNearMissWrapper {
  public final String id;

  public final FilterObject filter;

  public final QuerySortByField sort;

  public final List<String> cids;

  public AbstractRecordedNearMissWrapper(String id, FilterObject filter, QuerySortByField sort, List<String> cids) {
    this.id = id;
    this.filter = filter;
    this.sort = sort;
    this.cids = cids;
  }
}

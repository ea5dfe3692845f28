package app.annot.viewmodel;

import java.util.ArrayList;

/**
 * A redaction request or click sent through EventViewModel: its type, and the search selections or
 * pages it applies to.
 */
public class ViewEvent {
    public enum Type {
        REDACT_BY_PAGE,
        REDACT_BY_SEARCH,
        REDACT_BY_SEARCH_CLOSE_CLICKED,
        REDACT_BY_SEARCH_ITEM_CLICKED
    }

    public final Type type;
    public final ArrayList<Object> selections = new ArrayList<>();
    public final ArrayList<Integer> pages = new ArrayList<>();

    public ViewEvent(Type type) {
        this.type = type;
    }
}

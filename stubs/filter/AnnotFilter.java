/*
 * Stands in for the PDF SDK's annotation-list filter (filter.AnnotFilter, a class of the renamed
 * PDFNet SDK's tools library, which no registry serves): an observable filter state that the
 * annotation list's view model holds from the start.
 */
package filter;

import app.observable.ListenerRegistry;

public class AnnotFilter extends ListenerRegistry {
    public AnnotFilter() {
    }
}

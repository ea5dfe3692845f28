/*
 * Main-thread task that drops one page number from the manager's pendingPages; boxing it makes
 * removal go by value, not by position.
 */
package app.annot;

import pi.a_2;

public final class RemoveSnappingPageTask implements a_2 {
    public final AnnotSnappingManager manager;
    public final int pageNumber;

    public RemoveSnappingPageTask(AnnotSnappingManager manager, int pageNumber) {
        this.manager = manager;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void run() {
        FileUtils.checkMainThread();
        manager.pendingPages.remove(Integer.valueOf(pageNumber));
    }
}

/*
 * Main-thread receiver for parsed snapping data: it expects a map with exactly one page entry and
 * stores that page's annotation list in the manager's snapAnnots, replacing any earlier list for
 * the page.
 */
package app.annot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pi.b_2;

public final class SnappingDataCallback implements b_2 {
    public final AnnotSnappingManager owner;
    public final int pageNumber;

    public SnappingDataCallback(AnnotSnappingManager owner, int pageNumber) {
        this.owner = owner;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void accept(Object value) {
        HashMap<Integer, List<AnnotSnappingManager.SnapAnnotInfo>> o =
                (HashMap<Integer, List<AnnotSnappingManager.SnapAnnotInfo>>) value;
        FileUtils.checkMainThread();
        // Any other size is logged as an error and nothing is stored, including an empty map,
        // which the parser emits when the page is missing or invalid or parsing failed.
        if (o.size() == 1) {
            for (Map.Entry<Integer, List<AnnotSnappingManager.SnapAnnotInfo>> p : o.entrySet()) {
                Integer pageNum = p.getKey();
                List<AnnotSnappingManager.SnapAnnotInfo> annotInfoList = p.getValue();
                AnnotSnappingManager manager = owner;
                manager.snapAnnots.put(pageNum, annotInfoList);
                AnnotLogger.INSTANCE.LogD("AnnotSnappingManager", "Added snapping data for page " + pageNumber + ", " + annotInfoList.size() + " annots found");
            }
        } else {
            AnnotLogger.INSTANCE.LogE("AnnotSnappingManager", "More than one page obtained, this should not happen");
        }
    }
}

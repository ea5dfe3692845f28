/*
 * Maps an Integer to the coded entity that the tab's equipment DAO returns for it; a null or
 * non-Integer input throws.
 */
package app.jha;

import com.solbetor.hcssmobile.safety.jha.SentJHAListTab;

import java.util.function.Function;

public final class TabIndexMapper implements Function {
    public final SentJHAListTab tab;

    public TabIndexMapper(SentJHAListTab tab) {
        this.tab = tab;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return this.tab.equipmentDao.getCodedEntity(((Integer) obj).intValue());
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import P0.r7_2;
import F0.f_2;
import K1.o_2;
import Xi.a_2;
import Xi.l_2;
import Xi.p_2;
import T0.k_2;
import T0.k_2$a_2$a;
import androidx.compose.ui.d_2;
import app.ui3.ActionDispatcher;
import app.chat5.ChannelCidOrTabMapper;
import Ki.H_2;

/**
 * Draws three tabs in fixed order, indices 0, 1 and 2. A tab is selected only when selectedTab
 * equals its index, so any other value leaves all three unselected.
 */
public final class DetailTabRow implements p_2 {
    public final int selectedTab;
    public final l_2<Integer, H_2> onTabSelected;

    public DetailTabRow(int selectedTab, l_2<? super Integer, H_2> onTabSelected) {
        this.selectedTab = selectedTab;
        this.onTabSelected = (l_2<Integer, H_2>) onTabSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object dispatcherObj;
        k_2 composer = (k_2) obj;
        // Skip when the caller reports nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            int tabIndex = this.selectedTab;
            boolean z = tabIndex == 0;
            // Each remembered block opens with its own integer key and is closed by composer.z()
            // before its tab is drawn.
            composer.I(-1732367807);
            l_2<Integer, H_2> onClick = this.onTabSelected;
            boolean changed = composer.H(onClick);
            Object detailsClick = composer.f();
            k_2$a_2$a companion = k_2.a_2.a;
            // The handler is rebuilt when composer.H reports onTabSelected as changed, or when
            // nothing is stored yet. Otherwise the stored handler is reused.
            if (changed || detailsClick == companion) {
                dispatcherObj = new ActionDispatcher(onClick, 1);
                composer.A(dispatcherObj);
            } else {
                dispatcherObj = detailsClick;
            }
            a_2 function0 = (a_2) dispatcherObj;
            composer.z();
            d_2.a_2 companion2 = d_2.a_2.a;
            composer.I(-1732365483);
            Object clickResult = composer.f();
            // This value depends on no argument, so it is built only when nothing is stored.
            if (clickResult == companion) {
                clickResult = new ChannelCidOrTabMapper(1);
                composer.A(clickResult);
            }
            l_2 function1 = (l_2) clickResult;
            composer.z();
            // Every tab gets the same trailing arguments, including 24576. Only the selection,
            // handler, modifier and label differ.
            r7_2.b(z, function0, o_2.b(companion2, false, function1), false, DiaryDao.DETAILS_TAB_LABEL, null, 0L, 0L, null, composer, 24576);



            boolean z2 = tabIndex == 1;
            composer.I(-1732356607);
            boolean changed3 = composer.H(onClick);
            Object photosClick = composer.f();
            if (changed3 || photosClick == companion) {
                photosClick = new OpenPhotosAction(onClick);
                composer.A(photosClick);
            }
            a_2 function02 = (a_2) photosClick;
            Object noPhotos = f_2.d(composer, -1732354279);
            if (noPhotos == companion) {
                noPhotos = new SelectorLambda(0);
                composer.A(noPhotos);
            }
            l_2 function12 = (l_2) noPhotos;
            composer.z();

            r7_2.b(z2, function02, o_2.b(companion2, false, function12), false, DiaryDao.PHOTOS_TAB_LABEL, null, 0L, 0L, null, composer, 24576);
            boolean z3 = tabIndex == 2;
            composer.I(-1732345311);
            boolean changed5 = composer.H(onClick);
            Object formsClick = composer.f();
            if (changed5 || formsClick == companion) {
                // The Forms tab handler sends index 2 to onTabSelected.
                formsClick = new InvokeLambdaWithTwo(onClick);
                composer.A(formsClick);
            }
            a_2 function03 = (a_2) formsClick;
            Object noForms = f_2.d(composer, -1732342989);
            if (noForms == companion) {
                noForms = new FormsTabSemantics();
                composer.A(noForms);
            }
            l_2 function13 = (l_2) noForms;
            composer.z();

            r7_2.b(z3, function03, o_2.b(companion2, false, function13), false, DiaryDao.FORMS_TAB_LABEL, null, 0L, 0L, null, composer, 24576);
        }
        return H_2.a;
    }
}

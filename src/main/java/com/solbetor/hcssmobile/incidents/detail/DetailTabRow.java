package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.r7_2;
import F0.f_2;
import K1.o_2;
import Function0;
import Function1;
import Function2;
import Composer;
import Composer$a_2$a;
import androidx.compose.ui.d_2;
import app.ui3.ActionDispatcher;
import app.chat5.ChannelCidOrTabMapper;
import Unit;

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
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int tabIndex = this.selectedTab;
            boolean z = tabIndex == 0;
            // Each remembered block opens with its own integer key and is closed by composer.endReplaceGroup()
            // before its tab is drawn.
            composer.startReplaceGroup(-1732367807);
            l_2<Integer, H_2> onClick = this.onTabSelected;
            boolean changed = composer.changed(onClick);
            Object detailsClick = composer.rememberedValue();
            k_2$a_2$a companion = k_2.a_2.a;
            // The handler is rebuilt when composer.H reports onTabSelected as changed, or when
            // nothing is stored yet. Otherwise the stored handler is reused.
            if (changed || detailsClick == companion) {
                dispatcherObj = new ActionDispatcher(onClick, 1);
                composer.updateRememberedValue(dispatcherObj);
            } else {
                dispatcherObj = detailsClick;
            }
            a_2 function0 = (a_2) dispatcherObj;
            composer.endReplaceGroup();
            d_2.a_2 companion2 = d_2.a_2.a;
            composer.startReplaceGroup(-1732365483);
            Object clickResult = composer.rememberedValue();
            // This value depends on no argument, so it is built only when nothing is stored.
            if (clickResult == companion) {
                clickResult = new ChannelCidOrTabMapper(1);
                composer.updateRememberedValue(clickResult);
            }
            l_2 function1 = (l_2) clickResult;
            composer.endReplaceGroup();
            // Every tab gets the same trailing arguments, including 24576. Only the selection,
            // handler, modifier and label differ.
            r7_2.b(z, function0, o_2.b(companion2, false, function1), false, DiaryDao.DETAILS_TAB_LABEL, null, 0L, 0L, null, composer, 24576);



            boolean z2 = tabIndex == 1;
            composer.startReplaceGroup(-1732356607);
            boolean changed3 = composer.changed(onClick);
            Object photosClick = composer.rememberedValue();
            if (changed3 || photosClick == companion) {
                photosClick = new OpenPhotosAction(onClick);
                composer.updateRememberedValue(photosClick);
            }
            a_2 function02 = (a_2) photosClick;
            Object noPhotos = f_2.d(composer, -1732354279);
            if (noPhotos == companion) {
                noPhotos = new SelectorLambda(0);
                composer.updateRememberedValue(noPhotos);
            }
            l_2 function12 = (l_2) noPhotos;
            composer.endReplaceGroup();

            r7_2.b(z2, function02, o_2.b(companion2, false, function12), false, DiaryDao.PHOTOS_TAB_LABEL, null, 0L, 0L, null, composer, 24576);
            boolean z3 = tabIndex == 2;
            composer.startReplaceGroup(-1732345311);
            boolean changed5 = composer.changed(onClick);
            Object formsClick = composer.rememberedValue();
            if (changed5 || formsClick == companion) {
                // The Forms tab handler sends index 2 to onTabSelected.
                formsClick = new InvokeLambdaWithTwo(onClick);
                composer.updateRememberedValue(formsClick);
            }
            a_2 function03 = (a_2) formsClick;
            Object noForms = f_2.d(composer, -1732342989);
            if (noForms == companion) {
                noForms = new FormsTabSemantics();
                composer.updateRememberedValue(noForms);
            }
            l_2 function13 = (l_2) noForms;
            composer.endReplaceGroup();

            r7_2.b(z3, function03, o_2.b(companion2, false, function13), false, DiaryDao.FORMS_TAB_LABEL, null, 0L, 0L, null, composer, 24576);
        }
        return H_2.a;
    }
}

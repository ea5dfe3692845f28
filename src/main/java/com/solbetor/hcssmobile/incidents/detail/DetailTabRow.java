/*
 * Draws three tabs through IncidentDetailScreenLayoutsKt.IncidentDetailTab, labelled by
 * detailsTabLabel, contactTabLabel and formsTabLabel. A tab is marked selected when its position
 * matches selectedTab. Each tab gets a remembered click handler built around onTabSelected and a
 * remembered semantics lambda, both kept in the composer's slots so later passes reuse them. Click
 * handlers are rebuilt when onTabSelected changes; the semantics lambdas are built once and then
 * kept.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import composables.ComposerGroups;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.Modifier;
import app.ui3.ActionDispatcher;
import app.chat5.ChannelCidOrTabMapper;

public final class DetailTabRow implements Function2 {
    public final int selectedTab;
    public final Function1<Integer, Unit> onTabSelected;

    public DetailTabRow(int selectedTab, Function1<? super Integer, Unit> onTabSelected) {
        this.selectedTab = selectedTab;
        this.onTabSelected = (Function1<Integer, Unit>) onTabSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object dispatcherObj;
        Composer composer = (Composer) obj;
        // Skip when the caller reports nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int tabIndex = this.selectedTab;
            // Selection is an exact match on 0, 1 or 2. Any other value, such as -1 or 3, leaves
            // all three tabs unselected.
            boolean z = tabIndex == 0;
            // Each remembered block opens with its own integer key and is closed by composer.endReplaceGroup()
            // before its tab is drawn.
            composer.startReplaceGroup(-1732367807);
            Function1<Integer, Unit> onClick = this.onTabSelected;
            // changed stores onClick in this group's slot. Each later group calls it again,
            // because the comparison is made against the value held in that group's own slot.
            boolean changed = composer.changed(onClick);
            Object detailsClick = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // The first tab's handler is an ActionDispatcher over onClick with the value 1. It is
            // rebuilt only when onClick differs or the slot is still empty.
            if (changed || detailsClick == companion) {
                dispatcherObj = new ActionDispatcher(onClick, 1);
                composer.updateRememberedValue(dispatcherObj);
            } else {
                dispatcherObj = detailsClick;
            }
            Function0 function0 = (Function0) dispatcherObj;
            composer.endReplaceGroup();
            Modifier.Companion companion2 = Modifier.Companion;
            composer.startReplaceGroup(-1732365483);
            Object clickResult = composer.rememberedValue();
            // No input is checked here, so the first lambda stored stays for as long as this slot
            // holds it.
            if (clickResult == companion) {
                clickResult = new ChannelCidOrTabMapper(1);
                composer.updateRememberedValue(clickResult);
            }
            Function1 function1 = (Function1) clickResult;
            composer.endReplaceGroup();
            // The semantics modifier starts from the bare Modifier companion, so each tab gets
            // only its own semantics lambda.
            IncidentDetailScreenLayoutsKt.IncidentDetailTab(z, function0, SemanticsModifierKt.semantics(companion2, false, function1), false, IncidentDetailComposables2.detailsTabLabel, null, 0L, 0L, null, composer, 24576);



            boolean z2 = tabIndex == 1;
            composer.startReplaceGroup(-1732356607);
            boolean changed3 = composer.changed(onClick);
            Object photosClick = composer.rememberedValue();
            // Same rule as the first tab: a new OpenPhotosAction is stored when onClick changed or
            // nothing has been remembered yet.
            if (changed3 || photosClick == companion) {
                photosClick = new OpenPhotosAction(onClick);
                composer.updateRememberedValue(photosClick);
            }
            Function0 function02 = (Function0) photosClick;
            Object noPhotos = ComposerGroups.nextReplaceGroup(composer, -1732354279);
            if (noPhotos == companion) {
                noPhotos = new SelectorLambda(0);
                composer.updateRememberedValue(noPhotos);
            }
            Function1 function12 = (Function1) noPhotos;
            composer.endReplaceGroup();

            IncidentDetailScreenLayoutsKt.IncidentDetailTab(z2, function02, SemanticsModifierKt.semantics(companion2, false, function12), false, IncidentDetailComposables2.contactTabLabel, null, 0L, 0L, null, composer, 24576);
            boolean z3 = tabIndex == 2;
            composer.startReplaceGroup(-1732345311);
            boolean changed5 = composer.changed(onClick);
            Object formsClick = composer.rememberedValue();
            if (changed5 || formsClick == companion) {
                // InvokeLambdaWithTwo calls onClick with 2, the same selectedTab value that marks
                // this third tab as selected.
                formsClick = new InvokeLambdaWithTwo(onClick);
                composer.updateRememberedValue(formsClick);
            }
            Function0 function03 = (Function0) formsClick;
            Object noForms = ComposerGroups.nextReplaceGroup(composer, -1732342989);
            // Built only when the slot is empty. FormsTabSemantics takes no inputs, so one
            // instance serves every later pass.
            if (noForms == companion) {
                noForms = new FormsTabSemantics();
                composer.updateRememberedValue(noForms);
            }
            Function1 function13 = (Function1) noForms;
            composer.endReplaceGroup();

            IncidentDetailScreenLayoutsKt.IncidentDetailTab(z3, function03, SemanticsModifierKt.semantics(companion2, false, function13), false, IncidentDetailComposables2.formsTabLabel, null, 0L, 0L, null, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}

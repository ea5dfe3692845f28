/*
 * Holds every argument of IncidentDetailScreenKt.IncidentDetailScaffold, including three
 * composable slots and three change masks. When invoked with a composer, it calls the scaffold
 * with them; the lambda's second argument is not read.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailContentLambda implements Function2 {
    public final Function0 onBack;
    public final Function0 onRetry;
    public final int selectedTab;
    public final Function1 onPhotoSelected;
    public final Function1 onAttachmentSelected;
    public final boolean isEditing;
    public final Function0 onSave;
    public final boolean showPhotoLibrary;
    public final boolean hasAttachments;
    public final boolean isLoading;
    public final ComposableLambda topBar;
    public final ComposableLambda bottomBar;
    public final ComposableLambda content;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Arguments arrive by position: two Function0 callbacks, the selected tab index, two Function1
     * callbacks, the editing flag, the save callback, three more flags, the top, bottom and
     * content slots, then three masks. Neighbouring parameters of the same type would still
     * compile if swapped, so callers must keep this order.
     */
    public DetailContentLambda(Function0 function0, Function0 function02, int i, Function1 function1, Function1 function12, boolean z, Function0 function03, boolean z2, boolean z3, boolean z4, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, int i2, int i3, int i4) {
        this.onBack = function0;
        this.onRetry = function02;
        this.selectedTab = i;
        this.onPhotoSelected = function1;
        this.onAttachmentSelected = function12;
        this.isEditing = z;
        this.onSave = function03;
        this.showPhotoLibrary = z2;
        this.hasAttachments = z3;
        this.isLoading = z4;
        this.topBar = composableLambda;
        this.bottomBar = composableLambda2;
        this.content = composableLambda3;
        this.changed = i2;
        this.changed1 = i3;
        this.changed2 = i4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the first mask has its lowest bit set before updateChangedFlags. A stored 8 enters
        // as 9, while the second mask is adjusted from its stored value alone.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ComposableLambda topBar = this.topBar;
        ComposableLambda bottomBar = this.bottomBar;
        ComposableLambda content = this.content;
        // The third mask goes to the scaffold exactly as stored, without passing through
        // updateChangedFlags.
        int changed2 = this.changed2;
        IncidentDetailScreenKt.IncidentDetailScaffold(this.onBack, this.onRetry, this.selectedTab, this.onPhotoSelected, this.onAttachmentSelected, this.isEditing, this.onSave, this.showPhotoLibrary, this.hasAttachments, this.isLoading, topBar, bottomBar, content, composer, flags, flags1, changed2);
        return Unit.INSTANCE;
    }
}

/*
 * One Function0 class serves three actions chosen by an id: running a wrapped Function0, sending
 * DetailTab.PHOTOS to a Function1, or launching a camera permission request.
 */
package com.solbetor.hcssmobile.incidents.detail;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailActionLambda implements Function0 {
    public final int actionId;
    public final Object target;

    public DetailActionLambda(Object objectRef, int i) {
        this.actionId = i;
        this.target = objectRef;
    }

    // actionId selects which shared action body runs against target.
    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(DetailTab.PHOTOS);
                return Unit.INSTANCE;
            // Any id other than 0 or 1 lands here, and target must then be a
            // MeetingDetailActivity. A target of the wrong type for its id fails the cast only
            // when invoked.
            default:
                ((MeetingDetailActivity) this.target).permissionLauncher.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}

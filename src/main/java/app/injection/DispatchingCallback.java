package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.solbetor.hcssmobile.incidents.detail.IncidentDetailNavGraph;
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog;

import t3.H_2;

import app.model3.MeetingAttendee;

public final class DispatchingCallback implements Function1 {

    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                Long value2 = (Long) value;
                H_2 navController = (H_2) target;
                // Passes false here, whereas CallbackAction passes true together with a null id.
                IncidentDetailNavGraph.navigateToIncidentDetail(navController, value2, false);
                return Unit.INSTANCE;
            default:
                MeetingAttendee attendee = (MeetingAttendee) value;
                String signatureUrl = attendee.signatureUri;
                MeetingSignatureDialog dialog = (MeetingSignatureDialog) target;
                // The URL is assigned first, and only then is the image loaded.
                dialog.signatureUrl = signatureUrl;
                dialog.loadSignatureImage();
                return Unit.INSTANCE;
        }
    }
}

package app.incidents.selection;

import Ki.Function;
import Ki.Unit;
import T0.MutableState;
import Xi.Function0;
import Xi.Function1;
import io.getstream.chat.android.models.Channel;

public final class DismissAction implements Function0 {
    public final int variant;
    public final Function callback;
    public final Object argument;

    public DismissAction(int i, Function function, Object argument) {
        this.variant = i;
        this.callback = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.callback).invoke();
                MutableState mutableState = (MutableState) this.argument;
                Object sampleJobs = IncidentScreens.sampleJobs;
                mutableState.setValue(Boolean.FALSE);
                return Unit.a;
            default:
                ((Function1) this.callback).invoke((Channel) this.argument);
                return Unit.a;
        }
    }
}

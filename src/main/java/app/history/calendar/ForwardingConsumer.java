package app.history.calendar;

import com.solbetor.hcssmobile.history.HistoryActivity;

public final class ForwardingConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public ForwardingConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    /**
     * Hands every value unchanged to the function; nothing is filtered or converted.
     */
    @Override
    public final void accept(Object obj) {
        // Reading the field makes sure HistoryActivity is initialized.
        int flag = HistoryActivity.DEFAULT_FLAG;
        this.function.invoke(obj);
    }
}

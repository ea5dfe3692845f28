/*
 * Keeps fields for one call of owner's getRegisteredSubscribers and, when resumed, hands the
 * resumed value back to that method.
 */
package sessions.api;

import Qi.c_2;
import Qi.e_2;
import holder.LazyHolder;

import java.util.Iterator;
import java.util.Map;

@e_2(
        c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies",
        f = "FirebaseSessionsDependencies.kt",
        l = {124},
        m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions"
)
public final class SubscribersContinuation extends c_2 {
    public Iterator iterator;
    public Subscriber.Name subscriberName;
    public LazyHolder holder;
    public Map registered;
    public Object pending;
    public Object result;
    public int label;
    public Map dependencies;
    public final SessionDependencies owner;

    public SubscribersContinuation(SessionDependencies owner, c_2 completion) {
        super(completion);
        // Storing owner makes every resume re-enter the same SessionDependencies instance;
        // completion goes only to the superclass.
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Stores the resumed value and sets the sign bit of label while keeping its low bits; for
        // example, label 1 becomes Integer.MIN_VALUE | 1. It then passes this object back to
        // owner.getRegisteredSubscribers and returns whatever that call returns.
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRegisteredSubscribers(this);
    }
}

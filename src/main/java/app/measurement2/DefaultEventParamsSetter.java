/*
 * Merges a bundle of new default event parameters into the set stored in prefs, validates and caps
 * the result, saves it, and queues a SetDefaultParamsTask with it on the host. A null value
 * removes its key. String, Long and Double values are checked and stored. Any other type is logged
 * and, when shouldReportInvalidType says so, reported with code 27. An empty bundle is saved as
 * the new set, which replaces everything stored.
 */
package app.measurement2;

import android.os.Bundle;

import app.lookup.HostLookup;

import java.util.TreeSet;

public final class DefaultEventParamsSetter implements Runnable {

    public MeasurementOwner owner;
    public Bundle bundle;

    @Override
    public final void run() {

        MeasurementOwner owner = this.owner;
        Bundle bundle = this.bundle;
        AppContext appContext = (AppContext) owner.appContext;

        Bundle params;
        if (!bundle.isEmpty()) {

            Bundle merged = owner.prefs().defaultEventParams.get();
            // Without this flag, merged is the very bundle returned by prefs, and the edits below
            // change it in place.
            if (appContext.config.isEnabled(null, Flags.COPY_DEFAULT_EVENT_PARAMS)) {
                merged = new Bundle(merged);
            }

            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Invalid names are checked before the null test, so a null value under an invalid
                // name is logged and removes nothing.
                if (value == null || (value instanceof String) || (value instanceof Long) || (value instanceof Double)) {
                    if (ParamUtils.isInvalidParamName(key)) {
                        owner.logger().warning.logValue(key, "Invalid default event parameter name. Name");
                    } else if (value == null) {
                        merged.remove(key);
                    } else if (owner.utils().isValidParamValue("param", key, 500, value)) {
                        owner.utils().putParam(merged, key, value);
                    }
                } else {
                    owner.utils();
                    if (ParamUtils.shouldReportInvalidType(value)) {
                        owner.utils();
                        ParamUtils.reportError(owner.errorCallback, null, 27, null, null, 0);
                    }
                    owner.logger().warning.logValues("Invalid default event parameter type. Name, value", key, value);
                }
            }
            // Cap on the number of stored default parameters
            int size = 25;
            owner.utils();
            // The cap rises from 25 to 100 when the version check passes for 201500000.
            if (appContext.config.utils().isVersionAtLeast(201500000)) {
                size = 100;
            }
            // Extra keys are dropped by sorted name. For example, with a cap of 25 and 27 keys,
            // the TreeSet walk keeps the 25 alphabetically first and removes the last 2, then
            // reports code 26.
            if (merged.size() > size) {
                int i = 0;
                for (String key : new TreeSet<>(merged.keySet())) {
                    i++;
                    if (i > size) {
                        merged.remove(key);
                    }
                }
                owner.utils();
                ParamUtils.reportError(owner.errorCallback, null, 26, null, null, 0);
                owner.logger().warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
            }
            params = merged;
        } else {
            params = bundle;
        }
        owner.prefs().defaultEventParams.set(params);
        // An empty bundle is always saved, but it is sent to the host only when
        // SEND_EMPTY_DEFAULT_EVENT_PARAMS is enabled.
        if(!bundle.isEmpty()||appContext.config.isEnabled(null,Flags.SEND_EMPTY_DEFAULT_EVENT_PARAMS)){
            MeasurementHost host = HostLookup.hostFor(appContext);
            EventRequest request=host.createRequest(false);
            SetDefaultParamsTask task=new SetDefaultParamsTask(host,request,params);
            host.enqueue(task);
        }
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.net.Uri;

import app.parcel2.m9_2;

public final class IncidentDetailCallbacks2 implements Function1 {
    public final int variant;
    public final IncidentDetailViewModel viewModel;

    public IncidentDetailCallbacks2(IncidentDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 casts the value to Uri and returns the result of m9_2.b. Other variants unbox
        // the value as a Long, so a null throws NullPointerException, and they return Unit.INSTANCE.
        switch (variant) {
            case 0:
                {
                    Uri uri = (Uri) value;
                    IncidentDetailViewModel viewModel = this.viewModel;
                    return m9_2.b(l3.E_2.a(viewModel), null, null, new ValidateFileContinuation(null, uri, viewModel), 3);
                }
            default:
                {
                    long longValue = (Long) value;
                    IncidentDetailViewModel viewModel = this.viewModel;
                    viewModel.launchInScope(new LongValueCoroutine(viewModel, longValue, null));
                    return Unit.INSTANCE;
                }
        }
    }
}

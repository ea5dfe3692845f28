/*
 * Builds thirteen ComposableLambdaImpl holders once, in the static initializer. Each one wraps the
 * shared INSTANCE of one stateless lambda class in this package. Callers read these static fields
 * instead of allocating new lambdas, so every use of a slot shares one object. Each holder gets
 * its own fixed integer key, and false is passed for tracking.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class IncidentDetailComposables4 {
    public static final ComposableLambdaImpl titleText;
    /**
     * This slot passes the literal "HH:mm" instead of a string looked up by resource id.
     */
    public static final ComposableLambdaImpl timeFormatText;
    public static final ComposableLambdaImpl scheduleIcon;
    /**
     * divider and spacer wrap lambdas that make the identical E3_2.a.a call, yet they are kept as
     * separate holders with distinct keys.
     */
    public static final ComposableLambdaImpl divider;
    public static final ComposableLambdaImpl labelText;
    public static final ComposableLambdaImpl photoIcon;
    public static final ComposableLambdaImpl spacer;
    public static final ComposableLambdaImpl captionText;
    public static final ComposableLambdaImpl headingText;
    public static final ComposableLambdaImpl notesIcon;
    public static final ComposableLambdaImpl secondaryText;
    public static final ComposableLambdaImpl resourceText;
    public static final ComposableLambdaImpl locationIcon;

    static {
        // Reading each INSTANCE loads that lambda class, so initializing this class loads all
        // thirteen wrapped classes.
        TitleTextLambda titleTextLambda = TitleTextLambda.INSTANCE;
        // All thirteen keys are fixed constants and distinct from one another. Changing one
        // changes the group identity the composer sees for that slot.
        titleText = new ComposableLambdaImpl(1308095760, false, titleTextLambda);
        TimeFormatLambda timeFormatLambda = TimeFormatLambda.INSTANCE;
        timeFormatText = new ComposableLambdaImpl(2031386193, false, timeFormatLambda);
        ScheduleIconLambda scheduleIconLambda = ScheduleIconLambda.INSTANCE;
        scheduleIcon = new ComposableLambdaImpl(-1540290670, false, scheduleIconLambda);
        DividerLambda dividerLambda = DividerLambda.INSTANCE;
        divider = new ComposableLambdaImpl(-817000237, false, dividerLambda);
        LabelTextLambda labelTextLambda = LabelTextLambda.INSTANCE;
        labelText = new ComposableLambdaImpl(916496341, false, labelTextLambda);
        PhotoIconLambda photoIconLambda = PhotoIconLambda.INSTANCE;
        photoIcon = new ComposableLambdaImpl(-871373481, false, photoIconLambda);
        SpacerLambda spacerLambda = SpacerLambda.INSTANCE;
        spacer = new ComposableLambdaImpl(-1765308392, false, spacerLambda);
        CaptionTextLambda captionTextLambda = CaptionTextLambda.INSTANCE;
        captionText = new ComposableLambdaImpl(830316081, false, captionTextLambda);
        HeadingTextLambda headingTextLambda = HeadingTextLambda.INSTANCE;
        headingText = new ComposableLambdaImpl(-54419726, false, headingTextLambda);
        NotesIconLambda notesIconLambda = NotesIconLambda.INSTANCE;
        notesIcon = new ComposableLambdaImpl(-939155533, false, notesIconLambda);
        SecondaryTextLambda secondaryTextLambda = SecondaryTextLambda.INSTANCE;
        secondaryText = new ComposableLambdaImpl(-750219344, false, secondaryTextLambda);
        ResourceTextLambda resourceTextLambda = ResourceTextLambda.INSTANCE;
        resourceText = new ComposableLambdaImpl(196947599, false, resourceTextLambda);
        LocationIconLambda locationIconLambda = LocationIconLambda.INSTANCE;
        locationIcon = new ComposableLambdaImpl(1144114542, false, locationIconLambda);
    }
}

package com.solbetor.hcssmobile.incidents.detail;

/**
 * Holds thirteen shared holders for the incident detail screen. Every field is assigned once, in
 * the static initializer, when the class is first used, and never changes afterwards.
 */
public final class IncidentDetailComposables4 {
    public static final b1.a_2 titleText;
    public static final b1.a_2 timeFormatText;
    public static final b1.a_2 scheduleIcon;
    public static final b1.a_2 divider;
    public static final b1.a_2 labelText;
    public static final b1.a_2 photoIcon;
    public static final b1.a_2 spacer;
    public static final b1.a_2 captionText;
    public static final b1.a_2 headingText;
    public static final b1.a_2 notesIcon;
    public static final b1.a_2 secondaryText;
    public static final b1.a_2 resourceText;
    public static final b1.a_2 locationIcon;

    static {
        // Each holder wraps the singleton INSTANCE of its lambda class, so every use of a field
        // shares one object and nothing is allocated per call. The integer passed with each one is
        // different for every field.
        TitleTextLambda titleTextLambda = TitleTextLambda.INSTANCE;
        titleText = new b1.a_2(false, 1308095760, titleTextLambda);
        TimeFormatLambda timeFormatLambda = TimeFormatLambda.INSTANCE;
        timeFormatText = new b1.a_2(false, 2031386193, timeFormatLambda);
        ScheduleIconLambda scheduleIconLambda = ScheduleIconLambda.INSTANCE;
        scheduleIcon = new b1.a_2(false, -1540290670, scheduleIconLambda);
        DividerLambda dividerLambda = DividerLambda.INSTANCE;
        divider = new b1.a_2(false, -817000237, dividerLambda);
        LabelTextLambda labelTextLambda = LabelTextLambda.INSTANCE;
        labelText = new b1.a_2(false, 916496341, labelTextLambda);
        PhotoIconLambda photoIconLambda = PhotoIconLambda.INSTANCE;
        photoIcon = new b1.a_2(false, -871373481, photoIconLambda);
        SpacerLambda spacerLambda = SpacerLambda.INSTANCE;
        spacer = new b1.a_2(false, -1765308392, spacerLambda);
        CaptionTextLambda captionTextLambda = CaptionTextLambda.INSTANCE;
        captionText = new b1.a_2(false, 830316081, captionTextLambda);
        HeadingTextLambda headingTextLambda = HeadingTextLambda.INSTANCE;
        headingText = new b1.a_2(false, -54419726, headingTextLambda);
        NotesIconLambda notesIconLambda = NotesIconLambda.INSTANCE;
        notesIcon = new b1.a_2(false, -939155533, notesIconLambda);
        SecondaryTextLambda secondaryTextLambda = SecondaryTextLambda.INSTANCE;
        secondaryText = new b1.a_2(false, -750219344, secondaryTextLambda);
        ResourceTextLambda resourceTextLambda = ResourceTextLambda.INSTANCE;
        resourceText = new b1.a_2(false, 196947599, resourceTextLambda);
        LocationIconLambda locationIconLambda = LocationIconLambda.INSTANCE;
        locationIcon = new b1.a_2(false, 1144114542, locationIconLambda);
    }
}

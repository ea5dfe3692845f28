/*
 * Holds twenty constant long values, swatch1 to swatch20, each computed once when the class
 * initializes by passing a long literal to Cd.d_2.c; the class defines nothing else.
 */
package app.chat.ui3;

public final class ChannelColors {
    /**
     * Fields are listed in string order of their names, so swatch10 to swatch19 sit between
     * swatch1 and swatch2, and a field's position does not follow its number.
     */
    public static final long swatch1 = Cd.d_2.c(4294484642L);
    public static final long swatch10 = Cd.d_2.c(4294944486L);
    public static final long swatch11 = Cd.d_2.c(4284679429L);
    public static final long swatch12 = Cd.d_2.c(4287306756L);
    public static final long swatch13 = Cd.d_2.c(4285215766L);
    public static final long swatch14 = Cd.d_2.c(4284964368L);
    public static final long swatch15 = Cd.d_2.c(4282542862L);
    public static final long swatch16 = Cd.d_2.c(4280047411L);
    public static final long swatch17 = Cd.d_2.c(4279195474L);
    public static final long swatch18 = Cd.d_2.c(4279445099L);
    public static final long swatch19 = Cd.d_2.c(4282777980L);
    public static final long swatch2 = Cd.d_2.c(4294611322L);
    public static final long swatch20 = Cd.d_2.c(4285464656L);
    public static final long swatch3 = Cd.d_2.c(4293042815L);
    public static final long swatch4 = Cd.d_2.c(4293780103L);
    public static final long swatch5 = Cd.d_2.c(4290834816L);
    public static final long swatch6 = Cd.d_2.c(4288864699L);
    public static final long swatch7 = Cd.d_2.c(4289589741L);
    public static final long swatch8 = Cd.d_2.c(4289707764L);
    public static final long swatch9 = Cd.d_2.c(4292322559L);
}

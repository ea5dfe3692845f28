/*
 * Maps MIME type strings to drawable resource IDs. An exact table match wins first. Otherwise
 * u_2.t tests the type against "audio" and then "video" for generic icons. Everything else,
 * including null, gets the default icon.
 */
package app.ui2;

import Li.H_2;

import java.util.Map;

import nk.u_2;

public final class MimeIcons {
  /**
   * The table is built once. Several keys share an ID: "video/mov", "quicktime", "video/quicktime"
   * and "video/mp4" all map to 2131231825. Keys such as "mp4" and "quicktime" are matched only as
   * exact strings.
   */
  public final static Object mimeIcons = H_2.j(new Ki.Pair("application/pdf", 2131231829),
    new Ki.Pair("text/comma-separated-values", 2131231817),
    new Ki.Pair("application/tar", 2131231835),
    new Ki.Pair("application/zip", 2131231841),
    new Ki.Pair("application/vnd.rar", 2131231833),
    new Ki.Pair("application/x-7z-compressed", 2131231814),
    new Ki.Pair("application/msword", 2131231818),
    new Ki.Pair("application/vnd.openxmlformats-officedocument.wordprocessingml.document", 2131231819),
    new Ki.Pair("text/plain", 2131231837),
    new Ki.Pair("application/rtf", 2131231834),
    new Ki.Pair("text/html", 2131231822),
    new Ki.Pair("text/markdown", 2131231824),
    new Ki.Pair("application/vnd.oasis.opendocument.text", 2131231828),
    new Ki.Pair("application/vnd.ms-excel", 2131231839),
    new Ki.Pair("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", 2131231840),
    new Ki.Pair("application/vnd.ms-powerpoint", 2131231831),
    new Ki.Pair("application/vnd.openxmlformats-officedocument.presentationml.presentation", 2131231832),
    new Ki.Pair("video/mov", 2131231825),
    new Ki.Pair("mp4", 2131231827),
    new Ki.Pair("audio/m4a", 2131231823),
    new Ki.Pair("audio/mp3", 2131231826),
    new Ki.Pair("quicktime", 2131231825),
    new Ki.Pair("video/quicktime", 2131231825),
    new Ki.Pair("video/mp4", 2131231825));

  // Falls back to generic audio/video icons, then to the default file icon.
  public static int iconForMimeType(String str) {
    // Null returns the default before any map lookup or u_2.t call runs.
    if (str == null) return 2131231821;
    // The field is declared as Object, so it is cast to Map for the lookup. Lookup uses String
    // equality, so "application/pdf" hits directly.
    Integer icon = (Integer) ((Map) mimeIcons).get(str);
    // The audio test runs before the video test, so a type that passes both gets the audio icon.
    return icon != null ? icon : u_2.t(str, "audio",
      false) ? 2131231816 : u_2.t(str, "video", false) ? 2131231838 : 2131231821;
  }
}

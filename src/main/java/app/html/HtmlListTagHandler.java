/*
 * Sorts a list tag name into ol, li or ul cases, separately for opening and closing tags,
 * comparing names without regard to case.
 */
package app.html;

import java.util.Stack;

public final class HtmlListTagHandler {

  static {
    new Stack<>();
  }

  /**
   * The tag is dereferenced, so a null tag throws NullPointerException.
   */
  public final void handleListTag(String tag, boolean opening) {
    if (opening) {
      // opening tag
      if (tag.equalsIgnoreCase("ol")) {

      } else if (tag.equalsIgnoreCase("li")) {

      } else if (tag.equalsIgnoreCase("ul")) {

      }
    } else {
      // closing tag
      if (tag.equalsIgnoreCase("ol")) {

      } else if (tag.equalsIgnoreCase("li")) {

      } else if (tag.equalsIgnoreCase("ul")) {

      }
    }
  }
}

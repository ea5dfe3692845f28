/*
 * Loads the native library androidx.graphics.path when the class is first initialised; loading
 * throws UnsatisfiedLinkError if the library is absent.
 */
package app.graphics;

public abstract class GraphicsPathLoader {
  static {
    System.loadLibrary("androidx.graphics.path");
  }
}

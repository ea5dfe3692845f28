/*
 * A callback that receives a NearMissActivity to act on and returns nothing.
 */
package app.clicks3;

import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity;

public interface NearMissCallback {
  void accept(NearMissActivity activity);
}

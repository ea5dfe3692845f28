/*
 * Suspension state for ContentCaptureManager.boundsUpdatesEventLoop, keeping the loop's values and
 * label between resumptions. On resume it re-enters that method with itself.
 */
package translation;

import rk.j_2;

@Qi.e_2(c = "androidx.compose.ui.contentcapture.AndroidContentCaptureManager", f = "AndroidContentCaptureManager.android.kt", l = {186, 196}, m = "boundsUpdatesEventLoop$ui_release")
public final class BoundsUpdatesContinuation extends Qi.c_2 {
    public j_2 loopState;
    public ContentCaptureManager current;
    public int label;
    public Object result;
    public final ContentCaptureManager this$0;

    public BoundsUpdatesContinuation(ContentCaptureManager contentCaptureManager, Qi.c_2 continuation) {
        super(continuation);
        this.this$0 = contentCaptureManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.boundsUpdatesEventLoop(this);
    }
}

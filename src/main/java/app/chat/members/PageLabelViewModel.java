/*
 * View model holding the current page label settings and an observable style state.
 */
package app.chat.members;

import Pb.B_2;

import l3.D_2;
import l3.r_2;

public class PageLabelViewModel extends D_2 {
    public PageLabelStyle settings;
    public final r_2<B_2<PageLabelStyle>> styleState = new r_2<>();
}

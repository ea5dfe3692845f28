/*
 * AttachmentList that keeps the given items list exactly as passed, as the reference it received.
 */
package app.ui2;

import M1.H_2;

import android.content.Context;

import java.util.List;

public final class ItemList implements AttachmentList {
  public final List<ve.AttachmentItem> items;

  public ItemList(Context context, H_2 s1, H_2 s2, H_2 s3, List items) {
    this.items = items;
  }

}

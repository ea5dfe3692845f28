package app.inspections.listeners;

import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;

import kotlin.jvm.functions.Function1;

public final class SearchResultFilter implements sdk.dalnolio.io.d6.j_2, SearchResultListView.b_2 {
   public final Object target;

   public SearchResultFilter(Object target) {
      this.target = target;
   }

   /**
    * target must be a Function1. Any other type fails the cast on every call.
    */
   @Override
   public boolean test(Object item) {
      return sdk.dalnolio.io.f9.j_2.q((Function1)this.target, item);
   }
}

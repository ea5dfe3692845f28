/*
 * Fragment-component builder for Hilt. It keeps the app component and the activity's member
 * injector it was made with, and stores the fragment given to fragment(). build() passes the
 * component and injector to a new DialogMembersInjector.
 */
package app.injection2;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityBinding implements FragmentComponentBuilder {
    public final AppComponent component;
    public final ActivityMembersInjector injector;

    public ActivityBinding(
            AppComponent appComponent,
            ScopedComponent scopedcomponent,
            ActivityMembersInjector memberinjector) {
        this.component = appComponent;
        this.injector = memberinjector;
    }

    public Fragment fragment;

    /**
     * Returning this lets the fragment(...) and build() calls be chained on one builder.
     */
    @Override
    public ActivityBinding fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /** Builds the fragment component that injects the fragment's and dialog's fields. */
    @Override
    public DialogMembersInjector build() {
        return new DialogMembersInjector(component, injector);
    }
}

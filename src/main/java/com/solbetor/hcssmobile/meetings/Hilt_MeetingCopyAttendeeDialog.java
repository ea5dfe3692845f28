package com.solbetor.hcssmobile.meetings;

import Uc.a_2;

import Vc.e_2;
import Vc.h_2;

import Yc.c_2;

import injection.MeetingCopyAttendeeDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MeetingCopyAttendeeDialog extends DialogFragment implements c_2 {

    @Override
    public final Object g() {
        return L().g();
    }

    /**
     * Volatile so the unlocked null check in L() sees a fully built instance; the lock then
     * ensures only one is ever created.
     */
    public volatile e_2 componentManager;

    @Override
    public final e_2 L() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager;
    }

    public final Object componentLock = new Object();

    public h_2 contextWrapper;

    public boolean hasValidContext;

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      h_2 wrapper = contextWrapper;
      // Fails if the fragment is attached again to a different activity than the one its wrapper
      // already holds.
      D4.c_2.a(
          wrapper == null || e_2.b(wrapper) == activity,
          "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
      initializeContextWrapper();
      // Both onAttach overloads can run for one attach; the flag keeps injection to a single time.
      if (!injected) {
        injected = true;
        ((MeetingCopyAttendeeDialogInjector) g()).inject((MeetingCopyAttendeeDialog) this);
      }
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeContextWrapper();
      if (!injected) {
        injected = true;
        ((MeetingCopyAttendeeDialogInjector) g()).inject((MeetingCopyAttendeeDialog) this);
      }
    }

    /**
     * Built once; later calls keep the first wrapper and the first hasValidContext result.
     */
    public final void initializeContextWrapper() {
      if (contextWrapper == null) {
        Context base = super.getContext();
        contextWrapper = new h_2(base, this);
        hasValidContext = Rc.a_2.a(super.getContext());
      }
    }

    @Override
    public Context getContext() {
      // Returns null before the first attach.
      if (super.getContext() == null && !hasValidContext) {
        return null;
      }

      initializeContextWrapper();
      return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get a context built from this fragment rather than the plain activity.
      return inflater.cloneInContext(new h_2(inflater, this));
    }

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}

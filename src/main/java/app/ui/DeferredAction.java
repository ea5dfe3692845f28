/*
 * Runnable whose kind picks the work. Only kind 1 does anything; every other kind is a no-op. Kind
 * 1 pushes the CyroLiaActivity's highlighted dates into its date picker when they are non-null. It
 * then schedules MultiActionRunnable kind 0 on the Android main thread through RxJava.
 */
package app.ui;

import app.listeners3.MultiActionRunnable;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import java.util.Calendar;

public final class DeferredAction implements Runnable {
	
	public final int kind;
	public final Object target;
	
	
	public DeferredAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	
	@Override
	public final void run() {
		switch (this.kind) {
			case 1:
				// reading the static field makes sure CyroLiaActivity is initialised
				int nTransitions = CyroLiaActivity.ZERO;
				CyroLiaActivity thiz = (CyroLiaActivity) this.target;
				Calendar[] newValue = thiz.getHighlightedDates();
				if (newValue != null) {
					thiz.getDatePickerDialog().setHighlightedDays(newValue);
				}
				io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new MultiActionRunnable(thiz, 0));
				break;
		}
	}
}

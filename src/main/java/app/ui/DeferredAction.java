package app.ui;

import O6.A_2;

import app.listeners3.MultiActionRunnable;

import android.media.MediaFormat;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import d0.B_2;
import d0.i_2;

import io.getstream.chat.android.ui.feature.channels.list.internal.SimpleChannelListView;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Runnable {
	
	public final int kind;
	public final Object target;
	
	
	/**
	 * This constructor always uses kind 3, the default branch. format is not stored.
	 */
	public DeferredAction(i_2 target, MediaFormat format) {
		this.kind = 3;
		this.target = target;
	}
	
	
	public DeferredAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	
	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				Function0 function0 = (Function0) this.target;
				SimpleChannelListView.x0(function0);
				break;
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
			case 2:
				SearchView searchView = (SearchView) this.target;
				View mQueryEditText = searchView.y0;
				mQueryEditText.clearFocus();
				// y0 always loses focus. I0 gains it only when present.
				View mReplaceCIEditText = searchView.I0;
				if (mReplaceCIEditText != null) {
					mReplaceCIEditText.requestFocus();
				}
				A_2.f(mQueryEditText, searchView.O0);
				break;
			// Any kind other than 0 to 2 casts target to i_2.
			default:
				i_2 activity = (i_2) this.target;
				B_2 animatedDrawableResult = new B_2();
				activity.d(animatedDrawableResult);
		}
	}
}

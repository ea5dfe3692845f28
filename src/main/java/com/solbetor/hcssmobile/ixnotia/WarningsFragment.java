/*
 * Lists the flags of the card passed to setTimeCard, or shows a header placeholder when there are
 * none. updateView runs once the view exists, either at once or deferred through the base class.
 * It fills a WarningsRecyclerView that reports back to this fragment. The host activity is
 * expected to implement WarningNavigationListener; attaching to one that does not only logs an
 * error and leaves the listener null.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.viewbinding.ViewBindings;

import app.timecard.data.Flag;

import com.solbetor.hcssmobile.R;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetor.hcssmobile.ixnotia.view.WarningsRecyclerView;

import app.ui.binding.WarningsBinding;

/**
 * Shows the warnings that are attached to the loaded time card.
 */
public class WarningsFragment extends CyroLiaBaseFragment
        implements WarningsRecyclerView.WarningListener {
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    public WarningsBinding binding;
    public WarningNavigationListener navigationListener;

    /**
     * The list receives the card even when it is null. A null card, or one with no flags, hides
     * the list and title and shows the header layout instead.
     */
    @Override
    public final void updateView() {
        binding.warningsList.setData(timeCard);

        if (timeCard == null || timeCard.getFlags().size() == 0) {
            binding.warningsList.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
        else {
            binding.warningsList.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * super.onAttach runs first, and the cast happens only after the instanceof check, so a host
     * without the interface never causes a ClassCastException.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof WarningNavigationListener)) {
            Log.e("WarningsFragment", "Attached to activity that does not implement " +
                    "OnWarningNavigationListener.  No callbacks will occur.");
        }
        else {
            navigationListener = (WarningNavigationListener) context;
        }
    }

    /**
     * Uses the same required-view pattern as CyroLiaFragment: missingId holds the id being looked
     * up, and the first missing child throws with its resource name. The list reports back to this
     * fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_card_two, container, false);
        int missingId = 2131430980;
        missingView:
        {
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (headerLayout == null) {
                break missingView;
            }
            missingId = 2131430981;
            WarningsRecyclerView warningsList = (WarningsRecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (warningsList == null) {
                break missingView;
            }
            missingId = 2131430982;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (titleText == null) {
                break missingView;
            }
            binding = new WarningsBinding((LinearLayout) view, headerLayout, warningsList, titleText);
            binding.warningsList.setListener(this);
            return binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dropping the binding lets the views be collected; until the view is recreated, setTimeCard
     * only flags a pending update.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Callback the host activity implements; onWarningSelected receives a Flag.
     */
    public interface WarningNavigationListener {
        void onWarningSelected(final Flag flag);
    }
}

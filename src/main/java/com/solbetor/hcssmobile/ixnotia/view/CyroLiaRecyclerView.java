/*
 * Shows a time card's cost details as a grid of cards that the user can drag to reorder, and
 * writes each move back through a content provider. initViews injects the resolver and
 * preferences, then builds the query handler, adapter, grid layout manager and drag helper on top
 * of them. setData gives a TimeCard to TimeCardAdapter, which reverses its details and redraws.
 * onCreateViewHolder inflates one separator and one detail row per time card resource, and
 * onBindViewHolder fills the card's toolbar, indicators and resource rows. TimeCardViewHolder
 * handles the toolbar menu: it opens the job diary, or asks for confirmation before a delete
 * through the fragment set with setOnItemClickListener.
 */
package com.solbetor.hcssmobile.ixnotia.view;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.injection2.NetworkUtils;

import app.timecard.CostDetail;
import app.timecard.CostSummary;
import app.timecard.TimeCard;
import app.timecard.TimeCardQuantityEntry;
import app.timecard.TimeCardResource;

import app.timecard.data.ValidationOutcome;

import app.material.db.MaterialEntryModel;

import app.ui.binding.FrameCardBinding;
import app.ui.binding.StepIndicatorBinding;

import app.data.AccountStoreProvider;

import app.filemanager.DrawableColors;
import app.filemanager.NotifyingQueryHandler;

import androidx.core.content.ContextCompat;


import app.cardactions.FuelRowClickListener;
import app.cardactions.FuelSummaryClickListener;
import app.cardactions.ResourceRowClickListener;
import app.cardactions.ResourceSummaryClickListener;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.YesNoDialog;
import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A RecyclerView subclass that sets up its own adapter, layout and drag handling in every
 * constructor, so it can be placed in a layout with no further wiring beyond setData and the
 * listener.
 */
public class CyroLiaRecyclerView extends RecyclerView {
    /**
     * Shared formatter for quantities on the action button: up to three decimals and no trailing
     * zeros, so 3.0 shows as "3" and 2.5 as "2.5".
     */
    public static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("#0.###");
    /**
     * Created in initViews from contentResolver; it issues the asynchronous position updates made
     * while dragging.
     */
    public NotifyingQueryHandler queryHandler;
    /**
     * Filled in by DependencyInjector at the start of initViews; it must be set before the query
     * handler is built from it.
     */
    public ContentResolver contentResolver;
    public TimeCardAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Also filled in by the injector; onBindViewHolder reads the heavy-job flag and the
     * fuel-readings setting from it on every bind.
     */
    public AccountStoreProvider preferences;

    /**
     * Has no methods. deleteCost casts the listener to CyroLiaFragment, so whatever is passed
     * to setOnItemClickListener must be one, and it must be set before a delete is chosen.
     */
    public interface TimeCardClickListener {
    }

    /**
     * Kept only so deleteCost can reach the fragment; nothing in this class calls through the
     * interface.
     */
    public TimeCardClickListener itemClickListener;

    /**
     * Forwards to the adapter, which reverses the card's details and redraws every card.
     */
    public void setData(TimeCard data) {
        this.adapter.setData(data);
    }

    /**
     * A change redraws every card, because the adapter calls notifyDataSetChanged.
     */
    public void setJobDisplayPreference(boolean showJobTitleFirst) {
        this.adapter.setJobTitleFirst(showJobTitleFirst);
    }

    public void setOnItemClickListener(TimeCardClickListener listener) {
        this.itemClickListener = listener;
    }

    public CyroLiaRecyclerView(Context context) {
        super(context);
        initViews(context);
    }

    public CyroLiaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CyroLiaRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Called from all three constructors. Injection has to come first, because the next line reads
     * the injected contentResolver.
     */
    public final void initViews(Context context) {
        DependencyInjector.get(context).inject(this);
        this.queryHandler = new NotifyingQueryHandler(this.contentResolver, null);

        this.adapter = new TimeCardAdapter(context);
        // The column count comes from a resource, so it can differ between screen configurations;
        // getMovementFlags reads the span count to decide whether sideways drags are allowed.
        this.layoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.time_card_columns));
        // The helper is attached only after the adapter and layout manager are set on the view.
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
        this.setAdapter(this.adapter);
        this.setLayoutManager(this.layoutManager);
        touchHelper.attachToRecyclerView(this);
    }

    /**
     * Drives ItemTouchHelper: only dragging is enabled, and each move is sent to the provider
     * rather than to the adapter's list.
     */
    public final ItemTouchHelper.Callback swipeCallback = new ItemTouchHelper.Callback() {

        // Places the moved card just after the target position
        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {

            ContentValues values = new ContentValues();
            // The half step puts the row between two whole positions: dropping on the item at
            // position 3 stores 3.5, which sorts between 3 and 4. The adapter's list is not
            // changed here.
            values.put("position", target.getAdapterPosition() + 0.5);
            // The update targets the quantity row whose id is the dragged holder's stable item id,
            // taken from getItemId. It runs asynchronously, with token 1 and no selection.
            queryHandler.startUpdate(
                    1,
                    null,
                    ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, source.getItemId()),
                    values,
                    null,
                    null);
            // Returning true tells ItemTouchHelper the move was accepted.
            return true;
        }

        // getMovementFlags grants no swipe directions, so ItemTouchHelper does not call this.
        @Override
        public void onSwiped(ViewHolder arg0, int direction) {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            // Drag only: up and down, and sideways too when there is more than one column
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

            if (layoutManager.getSpanCount() > 1) {
                dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            // Shifting by 16 puts the directions in the drag slot of ItemTouchHelper's flag
            // layout, the same value as makeMovementFlags(dragFlags, 0); the swipe and idle slots
            // stay zero.
            return dragFlags << 16;
        }
    };

    // Provides a binding from the dataset to the views that are displayed
    public final class TimeCardAdapter extends Adapter<ViewHolder> {
        /**
         * Null until setData is first called; getItemCount and getItemId treat null as an empty
         * list.
         */
        public TimeCard data;
        /**
         * The card's phrase entries, read in onBindViewHolder to decide whether a card's favorite
         * indicator is lit.
         */
        public List<ValidationOutcome<MaterialEntryModel>> selectedJobs;
        /**
         * Toolbar background colours, picked in turn as new job ids appear in the list; see
         * onBindViewHolder.
         */
        public final int[] colors = new int[]
                {0xFF404040, 0xFF578BEB, 0xFF009638};
        public boolean jobTitleFirst;
        public final LayoutInflater inflater;
        public final Context context;

        /**
         * Takes effect only on the next bind, so every card is rebound to swap its title and
         * subtitle.
         */
        void setJobTitleFirst(boolean jobTitleFirst) {
            this.jobTitleFirst = jobTitleFirst;
            this.notifyDataSetChanged();
        }

        public TimeCardAdapter(Context context) {
            // Stable ids let RecyclerView follow a card by its quantity row id, and onMove and
            // deleteCost rely on that id to address the row.
            this.setHasStableIds(true);
            this.context = context;
            inflater = LayoutInflater.from(context);
            jobTitleFirst = true;
        }

        /**
         * data must not be null. Items are shown in the reverse of the order getDetails() returns at
         * this call.
         */
        public void setData(TimeCard data) {
            this.data = data;
            Collections.reverse(data.getDetails());
            this.selectedJobs = this.data.getPhrases();
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type, the current resource count. onCreateViewHolder
            // gets that count as its view type, so when the count changes new holders are built
            // with the matching number of rows.
            if (this.data != null) {
                return this.data.getResourceEntries().size();
            }
            return 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int ndx) {
            // The card layout is inflated by hand and each child is looked up by id, so a missing
            // view fails here rather than later during bind.
            View itemView = inflater.inflate(R.layout.step_indicator_card, parent, false);
            View cardContent = ViewBindings.findChildViewById(itemView, R.id.step_card_content);
            // The step_card_content container is required; without it the card cannot be built and
            // a NullPointerException naming the resource id is thrown.
            if (cardContent == null) {
                String resourceName = itemView.getResources().getResourceName(2131427949);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Before each lookup missingId is set to the id to report if that lookup fails. The
            // chain stops at the first null and falls through to the single throw after the nested
            // blocks.
            int missingId = 2131428097;
            if ((AppCompatImageView) ViewBindings.findChildViewById(cardContent, R.id.step_card_icon) != null) {
                missingId = 2131428539;
                IndicatorTextView startIndicator =
                        (IndicatorTextView) ViewBindings.findChildViewById(cardContent, R.id.step_start_indicator);
                if (startIndicator != null) {
                    missingId = 2131429237;
                    IndicatorTextView midIndicator =
                            (IndicatorTextView) ViewBindings.findChildViewById(cardContent, R.id.step_mid_indicator);
                    if (midIndicator != null) {
                        missingId = 2131429548;
                        IndicatorTextView endIndicator =
                                (IndicatorTextView) ViewBindings.findChildViewById(cardContent, R.id.step_end_indicator);
                        if (endIndicator != null) {
                            missingId = 2131429995;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(cardContent, R.id.step_title_text);
                            if (titleText != null) {
                                missingId = 2131429996;
                                TextView subtitleText =
                                        (TextView) ViewBindings.findChildViewById(cardContent, R.id.step_subtitle_text);
                                if (subtitleText != null) {
                                    missingId = 2131430000;
                                    Button actionButton =
                                            (Button) ViewBindings.findChildViewById(cardContent, R.id.step_action_button);
                                    if (actionButton != null) {
                                        missingId = 2131430140;
                                        LinearLayout indicatorLayout =
                                                (LinearLayout) ViewBindings.findChildViewById(cardContent, R.id.step_indicator_layout);
                                        if (indicatorLayout != null) {
                                            missingId = 2131430168;
                                            IndicatorTextView firstStepIndicator = (IndicatorTextView) ViewBindings
                                                    .findChildViewById(cardContent, R.id.step_first_indicator);
                                            if (firstStepIndicator != null) {
                                                missingId = 2131430542;
                                                IndicatorTextView secondStepIndicator = (IndicatorTextView) ViewBindings
                                                        .findChildViewById(cardContent, R.id.step_second_indicator);
                                                if (secondStepIndicator != null) {
                                                    missingId = 2131430558;
                                                    IndicatorTextView thirdStepIndicator =
                                                            (IndicatorTextView) ViewBindings
                                                                    .findChildViewById(cardContent, R.id.step_third_indicator);
                                                    if (thirdStepIndicator != null) {
                                                        missingId = 2131430674;
                                                        Toolbar toolbar = (Toolbar) ViewBindings
                                                                .findChildViewById(cardContent, R.id.step_toolbar);
                                                        if (toolbar != null) {
                                                            StepIndicatorBinding indicatorCard =
                                                                    new StepIndicatorBinding(
                                                                            (LinearLayout) cardContent,
                                                                            startIndicator, midIndicator,
                                                                            endIndicator, titleText, subtitleText,
                                                                            actionButton, indicatorLayout,
                                                                            firstStepIndicator, secondStepIndicator,
                                                                            thirdStepIndicator, toolbar);
                                                            // The card view and its indicator binding are
                                                            // wrapped together; TimeCardViewHolder unpacks both
                                                            // again through the binding's frame and card fields.
                                                            FrameCardBinding binding = new FrameCardBinding(
                                                                    (CardView) itemView, indicatorCard, 1);

                                                            // The view type is the number of resources; each one
                                                            // gets a separator and a detail row
                                                            for (int i = 0; i < ndx; i++) {
                                                                inflater.inflate(R.layout.indicator_content_horz,
                                                                        indicatorLayout);
                                                                inflater.inflate(R.layout.button_summary,
                                                                        indicatorLayout);
                                                            }

                                                            // Reached only when every required child was found;
                                                            // each other path ends in the throw below.
                                                            return new TimeCardViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reports the first view that was missing, using the id recorded just before its
            // lookup.
            String resourceName = cardContent.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * The quantity's row id serves as the item id. It is -1, the value of RecyclerView.NO_ID, when
         * there is no data.
         */
        @Override
        public long getItemId(int position) {
            if (this.data != null) {
                return (this.data.getDetails().get(position).getEntity()).getRowId();
            } else {
                return -1L;
            }
        }

        /**
         * Fills one card from details[position]: toolbar text and colour, job lines, action
         * button, six status indicators, then one detail row per resource. data must be set, since
         * it is read before any null check.
         */
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            TimeCardViewHolder holder = (TimeCardViewHolder) viewHolder;
            ValidationOutcome<CostDetail> item = this.data.getDetails().get(position);
            CostDetail costDetail = item.getEntity();

            // The colour index counts the distinct getJobId values among items 0..position. The
            // index is that count minus one, mod 3. For ids A, A, B, C, A the last item has seen 3
            // ids, so it gets colour 2. A fourth distinct id wraps back to colour 0. Returning to
            // an earlier id adds nothing. Each bind walks every item up to position.
            int whichColor = 0;
            if (this.data != null && this.data.getDetails().size() > position) {
                Set<Long> seenJobs = new HashSet<>();
                for (int i = 0; i <= position; i++) {
                    long jobId = this.data.getDetails().get(i).getEntity().getJobId();
                    if (!seenJobs.contains(jobId)) {
                        whichColor++;
                        seenJobs.add(jobId);
                    }
                }
                whichColor = (whichColor - 1) % this.colors.length;
            }

            // whichColor stays 0 when position is beyond the list, so the first colour is used.
            int color = this.colors[whichColor];
            // The toolbar's title and subtitle colour is computed by
            // DrawableColors.getContrastColor from the background just picked.
            int titleColor = DrawableColors.getContrastColor(color);

            // Kept on the holder so the diary menu item reads the same TimeCard this card was
            // bound from.
            holder.boundData = this.data;
            // With jobTitleFirst the cost code is the title and its description the subtitle;
            // otherwise the two swap.
            String title = this.jobTitleFirst ? costDetail.getCostCodeCode() : costDetail.getCostCodeDescription();
            holder.toolbar.setTitle(title);
            holder.toolbar.setSubtitle(this.jobTitleFirst ? costDetail.getCostCodeDescription() : costDetail.getCostCodeCode());
            holder.toolbar.setBackgroundColor(color);
            holder.toolbar.setTitleTextColor(titleColor);
            holder.toolbar.setSubtitleTextColor(titleColor);

            holder.titleView.setText(costDetail.getJobCode());
            holder.subtitleView.setText(costDetail.getJobDescription());

            String buttonText;
            // With no quantity the button asks the user to add one; otherwise it shows the amount
            // and work type, such as 2.5 followed by the work type.
            if (costDetail.getQuantity() == null) {
                buttonText = this.context.getString(R.string.add_cc_to_timecard_action);
            } else {
                buttonText = String.format(Locale.getDefault(),
                        "%1$s %2$s",
                        NUMBER_FORMAT.format(costDetail.getQuantity()),
                        costDetail.getWorkType());
            }
            holder.button.setText(buttonText);
            // Marks the button with this detail's validation result, if it has one.
            item.applyError(holder.button);

            List<ValidationOutcome<MaterialEntryModel>> selectedJobs = this.selectedJobs;

            // Indicator lights on the card: T&M, rework, and a known job GUID, which lights the
            // address indicator.
            boolean isTM = costDetail.isTm();
            holder.primaryIndicator.setIsActive(isTM);
            holder.secondaryIndicator.setIsActive(costDetail.isRework());
            boolean needsJobAddress = NetworkUtils.isNullOrEmpty(costDetail.getJobGuid());
            holder.addressIndicator.setIsActive(!needsJobAddress);
            boolean noAdvNote = NetworkUtils.isNullOrEmpty(costDetail.getAdvNote());
            boolean noTagGuid = NetworkUtils.isNullOrEmpty(costDetail.getTagGuid());
            // True when the detail's position is above zero. With the heavy-job flag on it lights
            // the fuel indicator; otherwise it is one of the three things that light the overtime
            // indicator.
            boolean fuelQuantity = costDetail.getPosition() > 0;

            // With the heavy-job flag off, the fuel indicator instead follows whether filter 3 has
            // a value.
            boolean heavyJob = preferences.getHeavyJobStore().isHeavyJobOne();
            if (heavyJob) {
                holder.overtimeIndicator.setIsActive(!noAdvNote || !noTagGuid);
                holder.fuelIndicator.setIsActive(fuelQuantity);
            } else {
                holder.overtimeIndicator.setIsActive(!noAdvNote || !noTagGuid || fuelQuantity);
                holder.fuelIndicator.setIsActive(!NetworkUtils.isNullOrEmpty(costDetail.getFilter3()));
            }

            // Starts unlit so a recycled holder does not keep the last card's state. It turns on
            // when any phrase's quantity id equals this detail's row id; phrases with no quantity
            // id are skipped.
            holder.favoriteIndicator.setIsActive(false);
            for (ValidationOutcome<MaterialEntryModel> phrase : selectedJobs) {
                Long qId = phrase.getEntity().getQuantityId();
                if (qId != null &&
                        phrase.getEntity().getQuantityId() == costDetail.getRowId()) {
                    holder.favoriteIndicator.setIsActive(true);
                    break;
                } else {
                    holder.favoriteIndicator.setIsActive(false);
                }
            }

            TimeCard dataitem = this.data;

            // Children come in pairs: an even index is a separator and the next odd index its
            // detail row. With three resources rowNdx runs 1, 3, 5 and reads resources 0, 1, 2.
            for (int rowNdx = 1; rowNdx < holder.detailContainer.getChildCount(); rowNdx += 2) {
                List<ValidationOutcome<TimeCardResource>> resources = dataitem.getResourceEntries();
                ValidationOutcome<TimeCardResource> timeCardResourceOutcome = resources.get((rowNdx - 1) / 2);
                // A resource with a second meal end time set hides its separator, shows the row's
                // indicator button and drops the vertical padding to zero; the horizontal padding
                // is the same either way.
                boolean hasSecondMeal = timeCardResourceOutcome.getEntity().getMealTwoEndTime() != 0;

                holder.detailContainer.getChildAt(rowNdx - 1).setVisibility(hasSecondMeal ? View.GONE : View.VISIBLE);
                View detailRow = holder.detailContainer.getChildAt(rowNdx);
                detailRow.findViewById(R.id.indicatorButton).setVisibility(hasSecondMeal ? View.VISIBLE : View.GONE);

                int margin = hasSecondMeal ? 0 : (int) holder.context.getResources().getDimension(R.dimen.vertical_margin);
                int marginHorz = (int) holder.context.getResources().getDimension(R.dimen.action_button_margin);
                detailRow.findViewById(R.id.indicatorHost).setPadding(marginHorz, margin, marginHorz, margin);

                // A row with an employee gives the person-icon row with resource listeners. Any
                // other gives the fuel-icon row with fuel listeners.
                if (
                        (timeCardResourceOutcome.getEntity().hasEmployee())) {
                    // The card's quantity row id and the resource id pick out this
                    // card-and-resource summary; match is null when the time card has none.
                    long who = holder.getItemId();
                    long whichWork = timeCardResourceOutcome.getEntity().getId();
                    ValidationOutcome<CostSummary> match = dataitem.findByIds(who, whichWork);

                    ImageView icon = detailRow.findViewById(R.id.imageView);
                    TextView primaryDetail = detailRow.findViewById(R.id.titleText);
                    timeCardResourceOutcome.applyError(primaryDetail);
                    TextView secondaryDetail = detailRow.findViewById(R.id.subtitleText);
                    View indicatorHost = detailRow.findViewById(R.id.indicatorHost);
                    IndicatorTextView summaryIndicator = detailRow.findViewById(R.id.indicator2);
                    summaryIndicator.setIsActive(!TextUtils.isEmpty(timeCardResourceOutcome.getEntity().getNote()));
                    indicatorHost.setOnClickListener(new ResourceRowClickListener(holder, whichWork));
                    TextView summaryButton = detailRow.findViewById(R.id.summaryButton);

                    icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_user_or_group_white_24dp));
                    primaryDetail.setText(timeCardResourceOutcome.getEntity().getEmployeeCode() + " - " + timeCardResourceOutcome.getEntity().getEmployeeDescription());
                    secondaryDetail.setText(timeCardResourceOutcome.getEntity().getPayClassCodeOrFallback() + " - " + timeCardResourceOutcome.getEntity().getPayClassDescriptionOrFallback());
                    // With no summary the button shows the default label and its error is cleared;
                    // otherwise it shows the summary text and that summary's validation result.
                    if (match == null) {
                        summaryButton.setText(R.string.resource_summary);
                        summaryButton.setError(null);
                    } else {
                        summaryButton.setText(match.getEntity().toSummaryString());
                        match.applyError(summaryButton);
                    }
                    // The listeners get the holder and resource id, so a tap is tied to this card
                    // and this resource.
                    summaryButton.setOnClickListener(new ResourceSummaryClickListener(holder, dataitem, timeCardResourceOutcome, whichWork));
                } else {
                    long who = holder.getItemId();
                    long whichWork = timeCardResourceOutcome.getEntity().getId();
                    ValidationOutcome<CostSummary> match = dataitem.findByIds(who, whichWork);

                    ImageView icon = detailRow.findViewById(R.id.imageView);
                    TextView primaryDetail = detailRow.findViewById(R.id.titleText);
                    timeCardResourceOutcome.applyError(primaryDetail);
                    TextView secondaryDetail = detailRow.findViewById(R.id.subtitleText);
                    TextView summaryButton = detailRow.findViewById(R.id.summaryButton);

                    // Equipment rows use the fuel listeners and the gas-station icon in place of
                    // the person icon.
                    detailRow.findViewById(R.id.indicatorHost).setOnClickListener(new FuelRowClickListener(holder, whichWork));

                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.local_gas_station_24px_gray));
                    primaryDetail.setText(timeCardResourceOutcome.getEntity().getEquipmentCode());
                    secondaryDetail.setText(timeCardResourceOutcome.getEntity().getEquipmentDescription());
                    IndicatorTextView summaryIndicator = detailRow.findViewById(R.id.indicator2);
                    summaryIndicator.setIsActive(!TextUtils.isEmpty(timeCardResourceOutcome.getEntity().getNote()));

                    // indicator3 is shown only when the "pref_fuel_readings" preference is on. It
                    // is lit when the fuel amount is present and non-zero; the null check has to
                    // come before the unboxing compare.
                    boolean heavyJobz = preferences.getHeavyJobStore().prefs.getBoolean("pref_fuel_readings", false);
                    if (heavyJobz) {
                        IndicatorTextView indicator3 = detailRow.findViewById(R.id.indicator3);
                        indicator3.setVisibility(View.VISIBLE);
                        Double price = timeCardResourceOutcome.getEntity().getFuelAmount();
                        indicator3.setIsActive(price != null && price != 0d);
                    }

                    // The summary text is shown only if some row of the match has an attendance
                    // code, overtime hours, double hours or hours; with no match, or with all four
                    // empty on every row, the button shows the default label.
                    boolean hasBillingRecord = false;
                    if (match != null) {
                        for (TimeCardQuantityEntry q : match.getEntity().getRows()) {
                            if (q.getAttendanceCodeId() != null ||
                                    q.getOvertimeHours() != null ||
                                    q.getDoubleHours() != null ||
                                    q.getHours() != null) {
                                summaryButton.setText(match.getEntity().toSummaryString());
                                hasBillingRecord = true;
                                break;
                            }
                        }
                    }

                    if (!hasBillingRecord) {
                        summaryButton.setText(R.string.resource_summary);
                    }

                    // The fuel summary listener gets the same card, resource entry and resource id
                    // as the employee version.
                    summaryButton.setOnClickListener(new FuelSummaryClickListener(holder, dataitem, timeCardResourceOutcome, whichWork));
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the details list, the same list getItemId and onBindViewHolder
            // index by position.
            return this.data == null ? 0 : this.data.getDetails().size();
        }
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public final class TimeCardViewHolder extends ViewHolder implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
        /**
         * Holds the views of one card. The six indicator fields are mapped to binding views under
         * different names, so a change to which indicator shows what must follow this mapping.
         */
        public final CyroLiaRecyclerView outer = CyroLiaRecyclerView.this;
        public final Context context;
        public final Toolbar toolbar;
        public final TextView titleView;
        public final TextView subtitleView;
        public final Button button;
        public final IndicatorTextView primaryIndicator;
        public final IndicatorTextView secondaryIndicator;
        public final IndicatorTextView fuelIndicator;
        public final IndicatorTextView overtimeIndicator;
        public final IndicatorTextView favoriteIndicator;
        public final IndicatorTextView addressIndicator;
        public final LinearLayout detailContainer;
        public TimeCard boundData;

        public TimeCardViewHolder(FrameCardBinding binding) {
            super((CardView) binding.frame);
            // The card view's context is kept for launching the diary and reading dimensions
            // during bind.
            this.context = ((CardView) binding.frame).getContext();
            StepIndicatorBinding indicatorCard = (StepIndicatorBinding) binding.card;
            this.toolbar = indicatorCard.toolbar;
            this.titleView = indicatorCard.titleText;
            this.subtitleView = indicatorCard.subtitleText;
            this.button = indicatorCard.actionButton;
            this.primaryIndicator = indicatorCard.secondStepIndicator;
            this.secondaryIndicator = indicatorCard.firstStepIndicator;
            this.fuelIndicator = indicatorCard.thirdStepIndicator;
            this.overtimeIndicator = indicatorCard.midIndicator;
            this.favoriteIndicator = indicatorCard.endIndicator;
            this.addressIndicator = indicatorCard.startIndicator;
            this.detailContainer = indicatorCard.indicatorLayout;

            // The menu is inflated once per holder, and the holder takes the toolbar's navigation,
            // menu and button clicks.
            this.toolbar.inflateMenu(R.menu.time_card_card_menu);
            this.toolbar.setNavigationOnClickListener(this);
            this.toolbar.setOnMenuItemClickListener(this);

            this.button.setOnClickListener(this);
        }

        /**
         * Receives both toolbar navigation clicks and action button clicks, and does nothing with
         * either.
         */
        @Override
        public void onClick(View view) {

        }

        /**
         * Returns true for every item, so the toolbar treats the click as handled even when the id
         * matches no case.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_view_js_timecard_diary: {
                    // Skipped when the holder reports NO_POSITION. Otherwise it opens the diary
                    // with that item's job id as "extra_diary_job_id".
                    if (this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // boundData is the list that was current when this card was last bound, so
                        // the adapter position indexes the same reversed details.
                        long jobId = boundData.getDetails().get(this.getAdapterPosition()).getEntity().getJobId();
                        Intent intent = new Intent();
                        intent.setClass(context, DiaryActivity.class);
                        intent.putExtra("extra_diary_job_id", jobId);
                        context.startActivity(intent);
                    }
                }
                break;
                // Deleting needs a stable id; a holder that reports NO_ID shows no dialog.
                case R.id.menu_delete_heavy_entry: {
                    long id = this.getItemId();

                    if (id != RecyclerView.NO_ID) {
                        deleteCost();
                    }
                    break;
                }
            }
            return true;
        }

        /**
         * Shows a yes/no confirmation built with the quantity row's URI. This class performs no
         * delete; what happens after confirmation depends on YesNoDialog.
         */
        private void deleteCost() {
            long id = this.getItemId();
            if (id != RecyclerView.NO_ID) {
                // itemClickListener must be a CyroLiaFragment, or the cast throws; if it was never
                // set, fragment is null and the next line throws.
                CyroLiaFragment fragment = (CyroLiaFragment) itemClickListener;

                Context context = fragment.getContext();
                FragmentManager fManager = fragment.getFragmentManager();

                // A fragment with no context or fragment manager shows no dialog.
                if (context != null && fManager != null) {
                    String message = context.getString(R.string.gripe);
                    Uri uri = ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, id);
                    YesNoDialog dlg = YesNoDialog.newInstance(uri, message);
                    // The dialog is shown under a fixed tag in the fragment's manager.
                    dlg.show(fManager, "tag_delete_cc_confirmation");
                }
            }
        }
    }

}

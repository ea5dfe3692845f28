/*
 * Shows a time card's resource entries as a vertical list that ends with one extra "add" row, and
 * lets the user reorder entries by long-press drag and remove them by swiping left. The view and
 * its inner adapter both hold the same TimeCard after setData, so the touch callback edits the
 * very list the adapter binds from. A drag swaps entries in that list step by step. When any drag
 * or swipe ends, clearView writes a fresh position for every entry through a ContentWriteTask on
 * the IO executor. A swipe drops the entry from the list at once and hands the database removal to
 * a ResourceRemovalTask. Binding scales every size and text by the adapter's zoom factor and picks
 * employee or equipment styling per entry.
 */
package com.solbetor.hcssmobile.ixnotia.view;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.timecard.TimeCard;
import app.timecard.TimeCardResource;
import app.timecard.data.ValidationOutcome;

import resourcelist.ResourceLongClickListener;
import resourcelist.ResourceRemovalTask;
import app.timecard2.SaveListener;
import app.timecard2.SelectionListener;
import app.timecard2.TimeCardDialogListener;

import app.callbacks2.ActionClickListener;
import app.callbacks2.KindedResourceClickListener;

import app.executors.AppExecutors;

import app.data.AccountStoreProvider;

import app.ui.binding.IndicatorSummaryBinding;
import layouts.IconButtonBinding;

import tasks.ContentWriteTask;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.solbetor.hcssmobile.R;

/**
 * The touch callback, the adapter and both holder types are inner classes, so they read model,
 * adapter, isLocked, isRemoving and preferences straight from this view.
 */
public class ResourceRecyclerView extends RecyclerView {

    /**
     * Set by setData to the same object as adapter.data; the touch callback and onBindViewHolder
     * read entries and the header through this field.
     */
    public TimeCard model;
    public ResourceAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ItemTouchHelper touchHelper;
    public SaveListener longClickListener;
    public TimeCardDialogListener dialogListener;
    public SelectionListener deletionListener;
    public ContentResolver contentResolver;
    public AccountStoreProvider preferences;
    /**
     * When true, the touch callback refuses to start any drag or swipe.
     */
    public boolean isLocked = false;
    /**
     * Set true when a swipe removal starts and cleared only by setData, so no new drag or swipe
     * can start between a removal and the next data load.
     */
    public boolean isRemoving = false;

    // Callback handling for drag and drop, as well as remove by swipe
    public final ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        // ItemTouchHelper calls this when a drag or swipe finishes, for the add row as well as for
        // resource rows, so positions are rewritten after every gesture.
        @Override
        public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            if (viewHolder.getItemViewType() == ResourceAdapter.VIEW_TYPE_ITEM_RESOURCE) {

                // Drop the highlight shown while the item was moved or swiped
                ResourceViewHolder itemViewHolder = (ResourceViewHolder) viewHolder;
                // Restores the default row background over the highlight color; equipment-only
                // entries then get their own background, the same choice onBindViewHolder makes.
                itemViewHolder.card.setBackgroundResource(2131230928);
                // The lookup uses the holder's stable id, the entity id from getItemId. After a
                // swipe the entry may already be gone from the list, so a null result just skips
                // the equipment background.
                final TimeCardResource clearedEntry = model.findEntryById(itemViewHolder.getItemId());
                if (clearedEntry != null && !clearedEntry.hasEmployee() && clearedEntry.hasEquipment()) {
                    itemViewHolder.card.setBackgroundResource(R.drawable.time_card_equipment_row_background);
                }
                // Undoes the elevation of 10 that onSelectedChanged set, so the row no longer
                // draws above its neighbours.
                itemViewHolder.content.setTranslationZ(0);
            }

            // Create updated positions for every entry in the current order
            int size = model.getResourceEntries().size();
            // One row per entry in the current list order. For entries with ids 7, 3, 9 in that
            // order, the rows are (_id 7, position 0), (_id 3, position 1), (_id 9, position 2).
            ContentValues[] fixedResourcePositions = new ContentValues[size];
            for (int i = 0; i < size; i++) {
                fixedResourcePositions[i] = new ContentValues();
                fixedResourcePositions[i].put(
                        "_id",
                        model.getResourceEntries().get(i).getEntity().getId());

                fixedResourcePositions[i].put(
                        "position",
                        i);
            }

            // The position write goes to the resources URI, with the card's id
            // sent as text in the query parameter.
            Uri positionWriteUri = CyroLiaContract
                    .TimeCardResourceUris
                    .timeCardResourceUri.buildUpon()
                    .appendQueryParameter(
                            "query_fix_positions_for_time_card",
                            String.valueOf(model.getHeader().getEntity().timeCardId()))
                    .build();

            // The write runs on the IO executor rather than the UI thread. Swaps made in onMove
            // reach the database only through this write.
            AppExecutors.io.execute(
                    new ContentWriteTask(ResourceRecyclerView.this, positionWriteUri, fixedResourcePositions, 1));
        }


        // The add row gets no flags, so it can be neither dragged nor swiped. Resource rows may
        // move up or down and may be swiped only to the left.
        @Override
        public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() == ResourceAdapter.VIEW_TYPE_ITEM_ADD_RESOURCE) {
                return 0;
            }

            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT);
        }


        @Override
        public final boolean isLongPressDragEnabled() {
            // Checked whenever a long press could start a drag, so changing isLocked or isRemoving
            // takes effect on the next gesture.
            return !isLocked && !isRemoving;
        }


        @Override
        public final boolean isItemViewSwipeEnabled() {
            return !isLocked && !isRemoving;
        }


        @Override
        public final boolean onMove(
                RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target) {

            // Lock the AddView to the bottom
            if (target.getAdapterPosition() == adapter.getItemCount() - 1) {
                // The add row is always the last adapter position, since getItemCount is entries
                // plus one. Refusing a move onto it keeps it at the bottom and keeps every
                // resource index below the list size.
                return false;
            }

            // Call swap to move the item
            Collections.swap(
                    model.getResourceEntries(), viewHolder.getAdapterPosition(), target.getAdapterPosition());

            // notify the adapter of the move
            recyclerView.getAdapter().notifyItemMoved(
                    viewHolder.getAdapterPosition(), target.getAdapterPosition());

            // Each call swaps only the two positions it is given, so a drag across several rows
            // reorders through a series of calls. Returning true tells ItemTouchHelper the move
            // was applied.
            return true;
        }


        // When a gesture ends, ItemTouchHelper reports the idle state. The state test comes first
        // so that call never asks the holder for its view type.
        @Override
        public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder.getItemViewType() == ResourceAdapter.VIEW_TYPE_ITEM_RESOURCE) {

                // Highlight the item while it is being moved or swiped
                ResourceViewHolder itemViewHolder = (ResourceViewHolder) viewHolder;
                // Highlight color shown during the gesture; clearView replaces it with the row
                // background.
                itemViewHolder.card.setBackgroundColor(
                        androidx.core.content.res.ResourcesCompat.getColor(
                                getResources(),
                                2131099956,
                                null));
                // Raises the row so it draws above its neighbours while it moves.
                itemViewHolder.content.setTranslationZ(10);
            }
        }


        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            // getMovementFlags already gives the add row no swipe direction; this return is a
            // second guard.
            if (viewHolder.getItemViewType() == ResourceAdapter.VIEW_TYPE_ITEM_ADD_RESOURCE) return;
            // Blocks further drags and swipes until setData brings in fresh data.
            isRemoving = true;

            // The entry, its meals and its notes are gathered by id before the list changes, so
            // the removal task has everything it needs after the row is gone.
            final TimeCardResource removingEntry = model.findEntryById(viewHolder.getItemId());
            final ArrayList removedMeals = model.getByCostCodeId(removingEntry.getId());
            final ArrayList removedNotes = model.getNotesByTimeCard(removingEntry.getId());
            final List<ValidationOutcome<TimeCardResource>> removeResource = model.getResourceEntries();

            // Keeps the holder from being recycled while the removal task still holds a reference
            // to it.
            viewHolder.setIsRecyclable(false);

            // Remove entry from RecyclerView immediately, the database is updated later
            // by removing from our adapter's data store
            ResourceAdapter resourceAdapter = ResourceRecyclerView.this.adapter;
            // Read before the removal, since the holder's adapter position is no longer valid
            // afterwards.
            int position = viewHolder.getAdapterPosition();
            // adapter.data is the same TimeCard as model after setData, so this also shortens the
            // list the callback and clearView read.
            resourceAdapter.data.getResourceEntries().remove(position);
            resourceAdapter.notifyItemRemoved(position);

            // The database side of the removal runs on the IO executor with the entry, its meals
            // and notes, the entry list and the holder.
            AppExecutors.io.execute(
                    new ResourceRemovalTask(ResourceRecyclerView.this, removingEntry, removedMeals, removedNotes, removeResource, viewHolder));
        }
    };


    /**
     * Only the constructors that take attributes call initialize; this one leaves adapter,
     * layoutManager and touchHelper unset.
     */
    public ResourceRecyclerView(Context context) {
        super(context);
    }


    public ResourceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }


    public ResourceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }


    /**
     * Precondition: initialize has run, or adapter is null here. Pointing the view and the adapter
     * at one TimeCard keeps drag swaps and swipe removals visible to binding. The full rebind is
     * followed by clearing isRemoving, which re-enables gestures after a swipe removal.
     */
    public void setData(TimeCard model) {
        this.model = model;
        ResourceAdapter resourceAdapter = this.adapter;
        resourceAdapter.data = model;
        resourceAdapter.notifyDataSetChanged();
        isRemoving = false;
    }


    public void setDeletionListener(SelectionListener deletionListener) {
        this.deletionListener = deletionListener;
    }


    public void setDialogListener(TimeCardDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    public void setLongClickListener(SaveListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    /**
     * No code in this class assigns preferences, which onBindViewHolder reads for every entry
     * without an employee. Injection runs first so that injected fields are set before any row
     * binds.
     */
    public final void initialize(Context context) {

        DependencyInjector.get(context)
                .inject(this);

        this.adapter = new ResourceAdapter(context);
        this.layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // callback is an instance field initializer, so it already exists when a constructor calls
        // initialize.
        this.touchHelper = new ItemTouchHelper(this.callback);

        this.setHasFixedSize(false);
        this.setAdapter(this.adapter);
        this.setLayoutManager(this.layoutManager);

        // Attach the item touch helper to the recycler
        this.touchHelper.attachToRecyclerView(this);

        // The cast throws ClassCastException if the animator is any type other than SimpleItemAnimator. A null
        // animator passes the cast and is skipped.
        RecyclerView.ItemAnimator itemAnimator = (SimpleItemAnimator) this.getItemAnimator();
        if (itemAnimator != null) {
            // Zero move duration shows the notifyItemMoved steps of a drag without any move
            // animation.
            itemAnimator.setMoveDuration(0L);
        }
    }


    /**
     * Binds the entries of data as resource rows, followed by one add row. Every size and text
     * size is multiplied by zoom.
     */
    public final class ResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        /**
         * View types: 1 for a resource entry, 2 for the trailing add row; the touch callback
         * compares against both.
         */
        private static final int VIEW_TYPE_ITEM_RESOURCE = 1;
        private static final int VIEW_TYPE_ITEM_ADD_RESOURCE = 2;

        public TimeCard data;
        /**
         * Multiplier for all row, icon and text sizes; 1.0 keeps the dimension resources as they
         * are.
         */
        public float zoom = 1.0f;
        public final Context context;
        public final LayoutInflater inflater;


        public ResourceAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // Stable ids must be set before the adapter is attached; here that happens in the
            // constructor, before setAdapter. They make holder ids the entity ids that the touch
            // callback passes to findEntryById.
            this.setHasStableIds(true);
        }


        /**
         * Resource rows are bound by hand. Each child is looked up in turn, and missingId is
         * updated before each lookup, so the exception names the first view the layout lacks.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // This entry is for a resource item, anything else is the add Resource item
            if (viewType == VIEW_TYPE_ITEM_RESOURCE) {
                // Inflated with the parent for layout params but not attached, as the adapter
                // contract requires.
                View root = this.inflater.inflate(2131624425, parent, false);
                int missingId = 2131430139;
                FlexboxLayout tags = (FlexboxLayout) ViewBindings.findChildViewById(root, R.id.summary_flexbox);
                if (tags != null) {
                    missingId = 2131430142;
                    IndicatorTextView indicatorOne = (IndicatorTextView) ViewBindings.findChildViewById(root, R.id.summary_first_indicator);
                    if (indicatorOne != null) {
                        missingId = 2131430146;
                        IndicatorTextView indicatorTwo = (IndicatorTextView) ViewBindings.findChildViewById(root, R.id.summary_second_indicator);
                        if (indicatorTwo != null) {
                            missingId = 2131430147;
                            IndicatorTextView indicatorThree = (IndicatorTextView) ViewBindings.findChildViewById(root, R.id.summary_third_indicator);
                            if (indicatorThree != null) {
                                // The root is cast to LinearLayout and passed twice to the
                                // binding, as its root and as its summary layout.
                                LinearLayout content = (LinearLayout) root;
                                missingId = 2131430685;
                                TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.summary_primary_text);
                                if (title != null) {
                                    missingId = 2131430686;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.summary_secondary_text);
                                    if (subtitle != null) {
                                        missingId = 2131430687;
                                        AppCompatImageView pin = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.summary_icon_image);
                                        if (pin != null) {
                                            missingId = 2131430691;
                                            LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(root, R.id.summary_detail_layout);
                                            if (card != null) {
                                                missingId = 2131430692;
                                                AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.summary_arrow_icon);
                                                if (avatar != null) {
                                                    missingId = 2131430693;
                                                    TextView detail = (TextView) ViewBindings.findChildViewById(root, R.id.summary_detail_text);
                                                    if (detail != null) {
                                                        missingId = 2131430695;
                                                        AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.summary_chevron_icon);
                                                        if (badge != null) {
                                                            final IndicatorSummaryBinding binding = new IndicatorSummaryBinding(
                                                                    content, tags, indicatorOne, indicatorTwo, indicatorThree,
                                                                    content, title, subtitle, pin, card, avatar, detail,
                                                                    badge);
                                                            return new ResourceViewHolder(binding, this.context);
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
                // Reached only when one of the lookups above returned null; the message carries
                // that view's resource name.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }

            // Any other view type gets the add row.
            final IconButtonBinding binding = IconButtonBinding.inflate(
                    this.inflater, parent
            );
            return new AddViewHolder(binding);
        }


        @Override
        public final int getItemCount() {
            // One extra item for the add row. Three entries give 4 items, and null data or a null
            // entry list gives 1, the add row alone.
            return !(this.data == null || this.data.getResourceEntries() == null)
                    ? this.data.getResourceEntries().size() + 1
                    : 1;
        }


        @Override
        public final long getItemId(int position) {
            // The add row's id is 0; a resource row's id is its entity id.
            return getItemViewType(position) == VIEW_TYPE_ITEM_RESOURCE
                    ? this.data.getResourceEntries().get(position).getEntity().getId()
                    : 0L;
        }


        @Override
        public final int getItemViewType(int position) {
            // With 3 entries, positions 0 to 2 are resources and position 3 is the add row. With
            // null data every position is the add row.
            return this.data == null || position >= this.data.getResourceEntries().size()
                    ? VIEW_TYPE_ITEM_ADD_RESOURCE
                    : VIEW_TYPE_ITEM_RESOURCE;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            final Resources resources = this.context.getResources();

            if (getItemViewType(position) == VIEW_TYPE_ITEM_RESOURCE) {

                final ResourceViewHolder itemHolder = (ResourceViewHolder) viewHolder;
                // Row width and height are the dimension resources times zoom, truncated to int. A
                // 100px dimension at zoom 1.5 gives 150px.
                itemHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(
                        (int)(resources.getDimension(2131166715) * this.zoom),
                        (int)(resources.getDimension(2131166708) * this.zoom)));

                // Get the record for this point in the data container
                final ValidationOutcome <TimeCardResource> record = this.data.getResourceEntries().get(position);
                final TimeCardResource resource = record.getEntity();

                // ------------------------------------------------------------
                // Status image for resource validity, shown once the card
                // is ready to send.
                // ------------------------------------------------------------
                final boolean readyToSend =
                        ResourceRecyclerView.this.model.getHeader().getEntity().readyToSend();

                // The validity icon is applied to the badge only when the header of model reports
                // the card ready to send.
                if (readyToSend) {
                    record.applyIcon(itemHolder.badge);
                }

                // ------------------------------------------------------------
                // Scale text and images with the zoom factor
                // ------------------------------------------------------------
                final float baseTextSize = 16.0f; // SP

                // Text sizes are in sp, so zoom 1.25 turns the 16sp base into 20sp.
                itemHolder.title.setTextSize(baseTextSize * this.zoom);
                itemHolder.subtitle.setTextSize(baseTextSize * this.zoom);
                itemHolder.detail.setTextSize(baseTextSize * this.zoom);

                final int avatarSize = (int) (resources.getDimension(2131166710) * this.zoom);
                // One and a half times the avatar size, truncated to int: 40px becomes 60px. Used
                // for the equipment avatar when the meal-two end time is nonzero.
                final int largeAvatarSize = (int) (avatarSize * 1.5f);
                final int pinSize = (int) (resources.getDimension(2131166712) * this.zoom);
                itemHolder.badge.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
                // The pin takes its own width dimension and the avatar's height.
                itemHolder.pin.setLayoutParams(new LinearLayout.LayoutParams(pinSize, avatarSize));

                // --------------------------------
                // Preferences driving visibility of the indicator views
                // --------------------------------
                int visibleIndicatorCount = 0;
                final TimeCard parentModel = this.data;
                // The same dimension as avatarSize, read through the holder's context and scaled
                // by zoom.
                final int indicatorSize = (int) (itemHolder.context.getResources().getDimension(2131166710) * this.zoom);
                // One LayoutParams object is shared by all three indicators, so they always get
                // the same size.
                final FlexboxLayout.LayoutParams indicatorDimensions = new FlexboxLayout.LayoutParams(indicatorSize, indicatorSize);

                itemHolder.indicatorOne.setLayoutParams(indicatorDimensions);
                itemHolder.indicatorTwo.setLayoutParams(indicatorDimensions);
                itemHolder.indicatorThree.setLayoutParams(indicatorDimensions);

                float indicatorTextSize = 12.0f; // SP
                itemHolder.indicatorOne.setTextSize(indicatorTextSize * this.zoom);
                itemHolder.indicatorTwo.setTextSize(indicatorTextSize * this.zoom);
                itemHolder.indicatorThree.setTextSize(indicatorTextSize * this.zoom);


                // Active only when the note has a non-whitespace character
                final String notes = record.getEntity().getNote();
                boolean nonNull = false;
                if (notes != null) {
                    // Steps through code points so a surrogate pair counts as one character. A
                    // null, empty or whitespace-only note leaves the flag false.
                    for (int i = 0, len = notes.length(); i < len; i += Character.charCount(Character.codePointAt(notes, i))) {
                        if (!Character.isWhitespace(Character.codePointAt(notes, i))) {
                            nonNull = true;
                            break;
                        }
                    }
                }
                itemHolder.indicatorOne.setIsActive(nonNull);
                // Each branch sets visibleIndicatorCount, which sizes the tags row below as
                // size*count + (size/3)*count with integer division. Size 30 with count 2 gives 60
                // + 20 = 80. Employee rows show indicators one and two; indicatorTwo is active
                // when the entry has notes, a non-null nonzero fuel amount, or per diem.
                if (resource.hasEmployee()) {
                    itemHolder.indicatorTwo.setIsActive(
                            parentModel.getNotesByTimeCard(resource.getId()).size() > 0
                                    || (resource.getFuelAmount() != null && resource.getFuelAmount() != 0.0d)
                                    || resource.isPerDiem());

                    itemHolder.indicatorTwo.setVisibility(View.VISIBLE);
                    itemHolder.indicatorThree.setVisibility(View.GONE);
                    visibleIndicatorCount += 2;
                }
                else {

                    // The fuel-readings preference defaults to false. Only when it is true is
                    // indicatorThree shown, and it is active only for a non-null, non-zero
                    // fuel amount.
                    if (ResourceRecyclerView.this.preferences.getHeavyJobStore().prefs.getBoolean("pref_fuel_readings", false))  {
                        itemHolder.indicatorTwo.setVisibility(View.GONE);
                        itemHolder.indicatorThree.setVisibility(View.VISIBLE);
                        visibleIndicatorCount += 2;
                        itemHolder.indicatorThree.setIsActive(
                                (record.getEntity().getFuelAmount() != null) && (record.getEntity().getFuelAmount() != 0.0));
                    } else {
                        itemHolder.indicatorTwo.setVisibility(View.GONE);
                        itemHolder.indicatorThree.setVisibility(View.GONE);
                        // Only indicatorOne is visible here.
                        visibleIndicatorCount += 1;
                    }
                }

                // Dynamically stretch tags view to the size of contained elements
                itemHolder.tags.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                indicatorSize * visibleIndicatorCount + (indicatorSize / 3 * visibleIndicatorCount),
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                );

                // ------------------------------------------------------------
                // Meter on entries
                // ------------------------------------------------------------
                if (resource.hasEmployee()) {

                    // Employee rows use the normal avatar size. One employee tint colors the icon,
                    // title, subtitle and detail texts.
                    itemHolder.avatar.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
                    final int tint = androidx.core.content.ContextCompat.getColor(this.context, R.color.time_card_employee_tint);
                    itemHolder.avatar.setImageResource(2131231418);
                    itemHolder.avatar.setColorFilter(tint);

                    itemHolder.title.setText(resource.getEmployeeCode());
                    itemHolder.title.setTextColor(tint);

                    itemHolder.subtitle.setText(resource.getEmployeeDescription());
                    itemHolder.subtitle.setTextColor(tint);

                    // Uses the pay class description, or the pay class code when the description
                    // is null or empty. The detail line is hidden when both are null or empty.
                    String detailString = resource.getPayClassDescriptionOrFallback();
                    if (detailString == null || detailString.isEmpty()) {
                        detailString = resource.getPayClassCodeOrFallback();
                    }

                    itemHolder.detail.setVisibility(
                            (detailString != null && !detailString.isEmpty())
                                    ? View.VISIBLE
                                    : View.GONE);
                    itemHolder.detail.setText(detailString);
                    itemHolder.detail.setTextColor(tint);

                    // The background is set on every employee bind, which also replaces any
                    // equipment background left on a recycled holder.
                    final Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.time_card_row_background);
                    itemHolder.card.setBackground(drawable);
                }

                // ------------------------------------------------------------
                // Meter off entries
                // ------------------------------------------------------------
                else if (resource.hasEquipment()) {

                    // A nonzero meal-two end time selects the larger avatar and a different image;
                    // zero selects the normal size.
                    if (resource.getMealTwoEndTime() != 0) {
                        itemHolder.avatar.setLayoutParams(new LinearLayout.LayoutParams(largeAvatarSize, largeAvatarSize));
                        itemHolder.avatar.setImageResource(2131231351);
                    }
                    else {
                        itemHolder.avatar.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
                        itemHolder.avatar.setImageResource(2131231258);
                    }
                    final int tint = androidx.core.content.ContextCompat.getColor(this.context, R.color.time_card_equipment_tint);
                    itemHolder.avatar.setColorFilter(tint);

                    itemHolder.title.setText(resource.getEquipmentCode());
                    itemHolder.title.setTextColor(tint);

                    itemHolder.subtitle.setText(resource.getEquipmentDescription());
                    itemHolder.subtitle.setTextColor(tint);

                    // Equipment rows never show the detail line.
                    itemHolder.detail.setVisibility(View.GONE);

                    // Matches the background clearView restores for rows with equipment and no
                    // employee.
                    final Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.time_card_equipment_row_background);
                    itemHolder.card.setBackground(drawable);
                }
            }
            else {
                // The add row uses the same scaled width and height as resource rows.
                final AddViewHolder itemHolder = (AddViewHolder) viewHolder;
                itemHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(
                        (int)(resources.getDimension(2131166715) * this.zoom),
                        (int)(resources.getDimension(2131166708) * this.zoom)));

                // Despite its name, this value sizes the icon: the avatar dimension times zoom
                // times 1.5. 40px at zoom 1 gives 60px.
                int textSize = (int)(resources.getDimension(2131166710) * this.zoom * 1.5);
                // The label is 20sp times zoom.
                itemHolder.label.setTextSize(20.0f * this.zoom);

                final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(textSize, textSize);
                itemHolder.icon.setLayoutParams(p);
            }
        }
    }


    /**
     * Row holder for the trailing add row, which has no touch flags and a fixed id of 0.
     */
    public final class AddViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing list view, kept on the holder.
         */
        public final ResourceRecyclerView recyclerView = ResourceRecyclerView.this;

        public final ImageView icon;
        public final TextView label;

        public AddViewHolder(IconButtonBinding binding) {

            // The binding's root is the holder's itemView.
            super((LinearLayout) binding.root);

            this.icon = (ImageView) binding.icon;
            this.label = (TextView) binding.label;
            // Label text comes from a string resource; the click listener gets this holder and the
            // value 1.
            this.label.setText(ResourceRecyclerView.this.getContext().getString(2132017236));

            ((LinearLayout) binding.button).setOnClickListener(new KindedResourceClickListener(this, 1));
        }
    }


    /**
     * Row holder for resource entries. Its field names differ from the binding's: card is the
     * detail layout, avatar the arrow icon, badge the chevron icon and pin the icon image.
     */
    public final class ResourceViewHolder extends RecyclerView.ViewHolder {
        public final ResourceRecyclerView outer = ResourceRecyclerView.this;

        public final Context context;
        public final LinearLayout content;
        public final LinearLayout card;
        public final AppCompatImageView avatar;
        public final TextView title;
        public final AppCompatImageView badge;
        public final AppCompatImageView pin;
        public final TextView subtitle;
        public final TextView detail;
        public final FlexboxLayout tags;
        public final IndicatorTextView indicatorOne;
        public final IndicatorTextView indicatorTwo;
        public final IndicatorTextView indicatorThree;

        public ResourceViewHolder(IndicatorSummaryBinding binding, Context context) {

            // The binding's root becomes itemView, which onBindViewHolder sizes by zoom.
            super(binding.root);

            // Kept so binding can read dimension resources through the holder.
            this.context = context;
            this.content = binding.summaryLayout;
            this.card = binding.detailLayout;
            this.avatar = binding.arrowIcon;
            this.title = binding.primaryText;
            this.badge = binding.chevronIcon;
            this.pin = binding.iconImage;
            this.subtitle = binding.secondaryText;
            this.detail = binding.detailText;
            this.tags = binding.flexbox;
            this.indicatorOne = binding.firstIndicator;
            this.indicatorTwo = binding.secondIndicator;
            this.indicatorThree = binding.thirdIndicator;

            // Taps and long presses go to the card view, not to the whole row; both listeners get
            // this holder.
            this.card.setOnClickListener(new ActionClickListener(this, 1));
            this.card.setOnLongClickListener(new ResourceLongClickListener(this));
        }
    }
}

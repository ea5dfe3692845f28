/*
 * Shows a TimeCard's cost details as a horizontal row of cards, followed by one trailing add cell.
 * An ItemTouchHelper callback handles the gestures. A left or right drag swaps rows live in the
 * card's detail list. On release, the new order is computed, moving a whole job block when the
 * drop lands in another job. Every row's position is then written through a content URI on the io
 * scheduler. Swiping up removes a row at once and schedules a delete task. isBusy and isDeleting
 * gate both gestures. setData has to supply the card before anything is bound, and it also
 * re-enables gestures after a delete.
 */
package com.solbetor.hcssmobile.ixnotia.view;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.injection2.NetworkUtils;

import app.listeners3.TimeCardClickListener2;

import app.timecard.CostDetail;
import app.timecard.TimeCard;
import app.timecard.TimeCard2;

import app.timecard.data.ValidationOutcome;

import timecardui.DeleteDetailTask;
import tasks.ContentWriteTask;
import timecardui.ItemLongClickListener;
import app.timecard2.SaveListener;
import app.timecard2.SelectionListener;
import app.timecard2.TimeCardDialogListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;

import app.material.db.CostCodeMaterialTemplateModel;
import app.material.db.MaterialEntryModel;

import app.ui.binding.IndicatorRowBinding;

import layouts.AddItemBinding;

import app.callbacks2.KindedViewClickListener;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import java.util.Locale;
import com.solbetor.hcssmobile.R;

public class QuantityRecyclerView extends RecyclerView {

    public Context context;
    public SelectionListener deletionListener;
    public TimeCardDialogListener dialogListener;
    /**
     * Once setData runs, this is the same object as adapter.data. onMove swaps its detail list in
     * place and onSwiped removes from it through the adapter.
     */
    public TimeCard data;
    /**
     * Either flag set turns off both long-press drag and swipe. In this code isDeleting is set by
     * a swipe and cleared only by setData.
     */
    public boolean isBusy = false;
    public boolean isDeleting = false;
    public LinearLayoutManager layoutManager;
    public SaveListener longClickListener;
    public QuantityAdapter adapter;
    public ItemTouchHelper touchHelper;

    public ContentResolver contentResolver;

    public DatabaseManager settings;

    public final ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {
        // Snapshot of the details taken at the first onMove of a drag, so it holds the order from
        // before the drag. clearView rearranges it and writes positions from it. A value of -1 in
        // dragFrom or dragTo means no drag has moved yet.
        public ArrayList<ValidationOutcome<CostDetail>> items;
        public int dragFrom = -1;
        public int dragTo = -1;

        // Moves the dragged detail together with its job group and stores the new positions.
        @Override
        public final void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Undoes the lifted look set in onSelectedChanged. Only item rows received that look.
            if (viewHolder.getItemViewType() == 1) {
                ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
                itemHolder.rowLayout.setBackgroundResource(2131230928);
                itemHolder.contentLayout.setTranslationZ(0.0f);
            }
            // Runs only when onMove fired at least once. A press and release without moving, or a
            // swipe, leaves both at -1 and writes nothing.
            if (this.dragFrom != -1 && dragTo != -1) {
                // dragTo can hold the add cell's position, which onMove refused. Clamping keeps it
                // a valid index into the snapshot.
                dragTo = Math.min(dragTo, items.size() - 1);
                long fromJobId = items.get(this.dragFrom).getEntity().getJobId();
                long toJobId = items.get(dragTo).getEntity().getJobId();
                // Both indexes refer to the pre-drag snapshot. Within one job, the live list,
                // already swapped by onMove, becomes the order that is saved.
                if (fromJobId == toJobId) {
                    items = new ArrayList<>(data.getDetails());
                } else {
                    // Across jobs, the dragged row's whole job block moves next to the target
                    // job's block. The dragged row is placed inside its block by how far into the
                    // target block it was dropped. The live list keeps onMove's swaps either way.
                    int fromStartIndex = firstIndexOfJob(fromJobId);
                    int fromEndIndex = lastIndexOfJob(fromStartIndex, fromJobId);
                    ArrayList<ValidationOutcome<CostDetail>> workingList = new ArrayList<>(items.subList(fromStartIndex, fromEndIndex + 1));
                    int toStartIndex = firstIndexOfJob(toJobId);
                    int toEndIndex = lastIndexOfJob(toStartIndex, toJobId);
                    // Dragging down, for example items A1,A2,B1,B2,B3 with dragFrom 0 and dragTo
                    // 3: movingDown = min(4-3, 1) = 1, so the working list stays A1,A2. It is
                    // inserted at 4-2+1 = 3, giving B1,B2,B3,A1,A2.
                    if (this.dragFrom < this.dragTo) {
                        int movingDown = Math.min(toEndIndex - this.dragTo, workingList.size() - 1);
                        ValidationOutcome<CostDetail> fromItem = items.get(this.dragFrom);
                        workingList.remove(fromItem);
                        workingList.add(workingList.size() - movingDown, fromItem);
                        items.removeAll(workingList);
                        items.addAll((toEndIndex - workingList.size()) + 1, workingList);
                    } else {
                        // Dragging up, for example items A1,A2,B1,B2 with dragFrom 3 and dragTo 1:
                        // movingUp = min(1-0, 1) = 1, so the working list becomes B1,B2. It is
                        // inserted at 0, giving B1,B2,A1,A2.
                        int movingUp = Math.min(this.dragTo - toStartIndex, workingList.size() - 1);
                        ValidationOutcome<CostDetail> fromItem = items.get(this.dragFrom);
                        workingList.remove(fromItem);
                        workingList.add(movingUp, fromItem);
                        items.removeAll(workingList);
                        // When dragging up, the source block sits after the target block, so
                        // removing it leaves toStartIndex unchanged.
                        dragTo = toStartIndex;
                        items.addAll(dragTo, workingList);
                    }
                }
                // Every row gets its index as position, keyed by its quantity row id, so the whole
                // order is written, not only the moved rows.
                ContentValues[] movedJobs = new ContentValues[items.size()];
                int i = 0;
                while (i < movedJobs.length) {
                    movedJobs[i] = new ContentValues();
                    movedJobs[i].put("_id", items.get(i).getEntity().getRowId());
                    movedJobs[i].put("position", i);
                    i++;
                }
                // The query parameter carries the card's id. The update is handed
                // to Schedulers.io() together with the new positions.
                final Uri updateUri = CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri.buildUpon()
                        .appendQueryParameter("query_fix_positions_for_time_card", String.valueOf(data.getHeader().getEntity().timeCardId())).build();
                Schedulers.io().scheduleDirect(new ContentWriteTask(QuantityRecyclerView.this,
                        updateUri, movedJobs, 1));
            }
            // Cleared so that the next drag takes a fresh snapshot.
            this.dragFrom = -1;
            this.dragTo = -1;
        }

        @Override
        public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            // The add cell can be neither dragged nor swiped.
            if (viewHolder.getItemViewType() == 2) {
                return 0;
            }
            // Drag flags 12 are LEFT|RIGHT, matching the horizontal row. Swipe flag 1 is UP.
            return ItemTouchHelper.Callback.makeMovementFlags(12, 1);
        }

        @Override
        public final boolean isLongPressDragEnabled() {
            return !isBusy && !isDeleting;
        }

        @Override
        public final boolean isItemViewSwipeEnabled() {
            return !isBusy && !isDeleting;
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
            // The first move of a drag records where it started and snapshots the list before any
            // swap, so clearView sees the original order.
            if (this.dragFrom == -1) {
                this.dragFrom = viewHolder.getAdapterPosition();
                this.items = new ArrayList<>(data.getDetails());
            }
            this.dragTo = target.getAdapterPosition();
            // Refuses the last position, which is the add cell, so no detail passes it. dragTo
            // still keeps that position, and clearView clamps it.
            if (this.dragTo == QuantityRecyclerView.this.adapter.getItemCount() - 1) {
                return false;
            }
            // Swaps from the holder's current position rather than dragFrom, so repeated calls
            // during one drag move the row one step at a time.
            Collections.swap(QuantityRecyclerView.this.data.getDetails(), viewHolder.getAdapterPosition(), this.dragTo);
            recyclerView.getAdapter().notifyItemMoved(viewHolder.getAdapterPosition(), this.dragTo);
            return true;
        }

        @Override
        public final void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            // actionState 0 is idle. Any drag or swipe lifts an item row with a highlight color
            // and elevation 10.
            if (actionState != 0 && viewHolder.getItemViewType() == 1) {
                ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
                itemHolder.rowLayout.setBackgroundColor(androidx.core.content.res.ResourcesCompat.getColor(QuantityRecyclerView.this.getResources(), R.color.time_card_row_dragged, null));
                itemHolder.contentLayout.setTranslationZ(10.0f);
            }
        }

        @Override
        public final void onSwiped(ViewHolder viewHolder, int direction) {
            if (viewHolder.getItemViewType() != 2) {
                // Blocks further drags and swipes until setData clears the flag.
                isDeleting = true;
                // The holder's item id is the detail's cost code id, from getItemId. The lookups
                // run before the row is removed.
                CostDetail item = data.findDetailById(viewHolder.getItemId());
                ArrayList<ValidationOutcome<MaterialEntryModel>> deletedPhrases = data.getEntriesForDetail(item.getCostCodeId());
                ArrayList<ValidationOutcome<CostCodeMaterialTemplateModel>> deletedCodes = data.getTemplatesForDetail(item.getCostCodeId());
                // Keeps this holder from being reused for another row while its removal is shown.
                viewHolder.setIsRecyclable(false);
                int position = viewHolder.getAdapterPosition();
                // After setData, adapter.data is the same card as data, so this removes the row
                // from the shared list.
                adapter.data.getDetails().remove(position);
                adapter.notifyItemRemoved(position);
                // The delete runs on the io scheduler and is given the detail with its matching
                // entries and templates.
                Schedulers.io().scheduleDirect(new DeleteDetailTask(QuantityRecyclerView.this, item, deletedPhrases, deletedCodes));
            }
        }

        // Returns the first index in items whose job ID matches, or -1 when none does.
        public final int firstIndexOfJob(long jobId) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getEntity().getJobId() == jobId) {
                    return i;
                }
            }
            return -1;
        }

        // Walks forward while the next row has the same job ID and returns the last such index.
        // This relies on a job's rows being next to each other in items.
        public final int lastIndexOfJob(int jobFirstIndex, long jobId) {
            // Returns -1 only when the start index is already outside the list. firstIndexOfJob's
            // result here always comes from a job id found in items.
            int jobLastIndex = jobFirstIndex;
            while (jobLastIndex < items.size()) {
                if (jobLastIndex + 1 >= items.size() || items.get(jobLastIndex + 1).getEntity().getJobId() != jobId) {
                    return jobLastIndex;
                }
                jobLastIndex += 1;
            }
            return -1;
        }
    };

    public QuantityRecyclerView(Context context) {
        super(context);
        initViews(context);
    }

    public QuantityRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuantityRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        // Injection fills this view's injected fields before the adapter and helpers are built.
        DependencyInjector.get(this.context).inject(this);

        this.adapter = new QuantityAdapter(this.context);
        // Orientation 0 is horizontal, not reversed.
        this.layoutManager = new LinearLayoutManager(getContext(), 0, false);
        this.touchHelper = new ItemTouchHelper(this.touchCallback);
        setHasFixedSize(false);
        setAdapter(this.adapter);
        setLayoutManager(this.layoutManager);
        this.touchHelper.attachToRecyclerView(this);
        // A move duration of 0 shows each swap from onMove at once. The default animator may be
        // absent, hence the null check.
        SimpleItemAnimator animator = (SimpleItemAnimator) getItemAnimator();
        if (animator != null) {
            animator.setMoveDuration(0);
        }
    }

    /**
     * Gives the view and the adapter the same TimeCard, rebinds every row and re-enables gestures
     * after a swipe delete.
     */
    public void setData(TimeCard timeCard) {
        this.data = timeCard;
        this.adapter.data = timeCard;
        this.adapter.notifyDataSetChanged();
        this.isDeleting = false;
    }

    public void setDeletionListener(SelectionListener listener) {
        this.deletionListener = listener;
    }

    public void setDialogListener(TimeCardDialogListener listener) {
        this.dialogListener = listener;
    }

    public void setLongClickListener(SaveListener listener) {
        this.longClickListener = listener;
    }

    public final class AddItemViewHolder extends ViewHolder {
        public final QuantityRecyclerView outer = QuantityRecyclerView.this;
        public final ImageView addIcon;
        public final TextView addLabel;
        public final Context context;
        public final AccountStoreProvider session;

        public AddItemViewHolder(AddItemBinding binding, Context context) {
            super((LinearLayout) binding.root);

            this.context = context;
            this.session = DependencyInjector.get(context).accountSessionComponent();
            this.addIcon = binding.addIcon;
            this.addLabel = binding.addLabel;
            this.addLabel.setText(context.getString(2132017235));
            LinearLayout addItemLayout = binding.addLayout;
            // Cell sizes come from dimension resources, with the icon fixed at 72 px.
            // onBindViewHolder later replaces the icon size with a scaled one.
            addItemLayout.getLayoutParams().height = (int) getResources().getDimension(2131166708);
            addItemLayout.getLayoutParams().width = (int) getResources().getDimension(2131166709);
            this.addIcon.getLayoutParams().height = 72;
            this.addIcon.getLayoutParams().width = 72;

            addItemLayout.setOnClickListener(new TimeCardClickListener2(this,1));
        }
    }

    public final class ItemViewHolder extends ViewHolder {
        public final QuantityRecyclerView outer = QuantityRecyclerView.this;
        public final FlexboxLayout tagsLayout;
        public final Context context;
        public final AccountStoreProvider session;
        public final LinearLayout contentLayout;
        public final TextView nameText;
        public final TextView codeText;
        public final AppCompatImageView statusIcon;
        public final AppCompatImageView actionIcon;
        public final Button deleteButton;
        public final IndicatorTextView firstChip;
        public final IndicatorTextView secondChip;
        public final IndicatorTextView thirdChip;
        public final IndicatorTextView fourthChip;
        public final IndicatorTextView fifthChip;
        public final IndicatorTextView sixthChip;
        public final LinearLayout rowLayout;

        /**
         * Filled at bind time with the card id, which is the same for every row.
         */
        public long itemId;

        public ItemViewHolder(IndicatorRowBinding binding, Context context) {
            super(binding.root);
            this.context = context;
            this.session = DependencyInjector.get(context).accountSessionComponent();

            this.contentLayout = binding.footerLayout;
            this.rowLayout = binding.tagContainer;
            this.nameText = binding.primaryText;
            this.statusIcon = binding.badgeIcon;
            this.actionIcon = binding.iconImage;
            this.codeText = binding.secondaryText;
            this.tagsLayout = binding.tagFlexbox;
            this.deleteButton = binding.actionButton;
            // The chip fields take the binding's indicators in a different order, for example
            // firstChip from fifthIndicator. This assignment decides which indicator shows which
            // flag.
            this.firstChip = binding.fifthIndicator;
            this.secondChip = binding.fourthIndicator;
            this.thirdChip = binding.sixthIndicator;
            this.fourthChip = binding.thirdIndicator;
            this.fifthChip = binding.secondIndicator;
            this.sixthChip = binding.firstIndicator;
            this.rowLayout.setOnLongClickListener(new ItemLongClickListener(this));
            this.deleteButton.setOnClickListener(new KindedViewClickListener(this,2));
        }
    }

    public final class QuantityAdapter extends Adapter<ViewHolder> {
        public final Context context;
        public final LayoutInflater inflater;
        public TimeCard data;
        /**
         * Multiplies every size and text size set in onBindViewHolder. Below 0.5 the tag area is
         * hidden.
         */
        public float scale = 1.0f;

        public QuantityAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // Ids come from getItemId. onSwiped also uses them to find the detail.
            setHasStableIds(true);
        }

        @Override
        public int getItemViewType(int position) {
            // The slot right after the last detail is the add cell, and so is every slot while no
            // card is set. With 3 details, positions 0 to 2 are type 1 and position 3 is type 2.
            if (this.data == null || position == this.data.getDetails().size()) {
                return 2;
            }
            return 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = this.context;
            LayoutInflater inflater = this.inflater;

            if (viewType == 1) {
                View itemView = inflater.inflate(2131624424, parent, false);
                // missingId is updated before each lookup. When a lookup returns null, the chain
                // stops and the exception message uses the value current at that point.
                int missingId = 2131428539;
                IndicatorTextView firstIndicator = (IndicatorTextView) ViewBindings.findChildViewById(itemView, R.id.step_start_indicator);
                if (firstIndicator != null) {
                    missingId = 2131429237;
                    IndicatorTextView secondIndicator = (IndicatorTextView) ViewBindings.findChildViewById(itemView, R.id.step_mid_indicator);
                    if (secondIndicator != null) {
                        missingId = 2131429548;
                        IndicatorTextView thirdIndicator = (IndicatorTextView) ViewBindings.findChildViewById(itemView, R.id.step_end_indicator);
                        if (thirdIndicator != null) {
                            missingId = 2131429987;
                            Button actionButton = (Button) ViewBindings.findChildViewById(itemView, R.id.row_action_button);
                            if (actionButton != null) {
                                missingId = 2131429988;
                                TextView primaryText = (TextView) ViewBindings.findChildViewById(itemView, R.id.row_primary_text);
                                if (primaryText != null) {
                                    missingId = 2131429989;
                                    TextView secondaryText = (TextView) ViewBindings.findChildViewById(itemView, R.id.row_secondary_text);
                                    if (secondaryText != null) {
                                        missingId = 2131429990;
                                        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.row_icon_image);
                                        if (iconImage != null) {
                                            missingId = 2131429991;
                                            LinearLayout tagContainer = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.row_tag_container);
                                            if (tagContainer != null) {
                                                missingId = 2131429992;
                                                FlexboxLayout tagFlexbox = (FlexboxLayout) ViewBindings.findChildViewById(itemView, R.id.row_tag_flexbox);
                                                if (tagFlexbox != null) {
                                                    missingId = 2131429993;
                                                    AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.row_badge_icon);
                                                    if (badgeIcon != null) {
                                                        missingId = 2131430168;
                                                        IndicatorTextView fourthIndicator = (IndicatorTextView) ViewBindings.findChildViewById(itemView, R.id.step_first_indicator);
                                                        if (fourthIndicator != null) {
                                                            // The inflated root is the row's LinearLayout and is
                                                            // passed twice to the binding.
                                                            LinearLayout root = (LinearLayout) itemView;
                                                            missingId = 2131430542;
                                                            IndicatorTextView fifthIndicator = (IndicatorTextView) ViewBindings.findChildViewById(itemView, R.id.step_second_indicator);
                                                            if (fifthIndicator != null) {
                                                                missingId = 2131430558;
                                                                IndicatorTextView sixthIndicator = (IndicatorTextView) ViewBindings.findChildViewById(itemView, R.id.step_third_indicator);
                                                                if (sixthIndicator != null) {
                                                                    IndicatorRowBinding binding = new IndicatorRowBinding(root, firstIndicator,
                                                                            secondIndicator, thirdIndicator, actionButton, primaryText,
                                                                            secondaryText, iconImage, tagContainer, tagFlexbox, badgeIcon,
                                                                            fourthIndicator, root, fifthIndicator, sixthIndicator);
                                                                    return new ItemViewHolder(binding, context);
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
                }
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
                // A row layout missing any required child fails right away instead of producing a
                // half-built holder.
                throw new NullPointerException(message);
            }
            // Every view type other than 1 gets the add cell.
            return new AddItemViewHolder(AddItemBinding.inflate(inflater, parent), context);
        }

        @Override
        public int getItemCount() {
            // The count is always details plus one. With 0 details the starting value of 1 covers
            // the add cell, and with 3 details it is 4.
            int addItem = 1;
            if (this.data == null || this.data.getDetails() == null) {
                return 1;
            }
            if (this.data.getDetails().size() != 0) {
                addItem = 1 + this.data.getDetails().size();
            }
            return addItem;
        }

        @Override
        public long getItemId(int position) {
            if (getItemViewType(position) == 1) {
                // The cost code id is the stable id, so two details sharing one would clash. The
                // add cell always reports 0.
                return this.data.getDetails().get(position).getEntity().getCostCodeId();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Context context = this.context;
            int viewType = getItemViewType(position);

            if (viewType == 1) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;

                ValidationOutcome<CostDetail> detailWrapper = this.data.getDetails().get(position);
                CostDetail detail = detailWrapper.getEntity();

                // Material entries and templates that belong to this detail's cost code.
                ArrayList<MaterialEntryModel> phrases = new ArrayList<>();
                // Both lookups use the same detail. Entries and templates are matched on cost code
                // text, and either list being non-empty turns fifthChip on.
                CostDetail phraseDetail = this.data.findDetailById(detail.getCostCodeId());
                if (phraseDetail != null) {
                    String jobCode = phraseDetail.getCostCodeCode();
                    for (ValidationOutcome<MaterialEntryModel> entry : this.data.getPhrases()) {
                        if (jobCode.equals(entry.getEntity().getCostCodeCode())) {
                            phrases.add(entry.getEntity());
                        }
                    }
                }
                ArrayList<CostCodeMaterialTemplateModel> codes = new ArrayList<>();
                CostDetail codeDetail = this.data.findDetailById(detail.getCostCodeId());
                if (codeDetail != null) {
                    String jobCode = codeDetail.getCostCodeCode();
                    for (ValidationOutcome<CostCodeMaterialTemplateModel> template : this.data.getCodes()) {
                        if (jobCode.equals(template.getEntity().getCostCodeCode())) {
                            codes.add(template.getEntity());
                        }
                    }
                }

                // itemId gets the header's timeCardId, so it is the same for every row of
                // this card.
                itemHolder.itemId = this.data.getHeader().getEntity().timeCardId();
                // Row size is a dimension times scale, truncated to int. For example, 180 px at
                // scale 0.5 gives 90 px.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams((int) (context.getResources().getDimension(2131166709) * this.scale), (int) (context.getResources().getDimension(2131166714) * this.scale));
                holder.itemView.setLayoutParams(rowParams);

                // The status and action icons share one square size.
                int statusImageDimension = (int) (context.getResources().getDimension(2131166710) * this.scale);
                LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(statusImageDimension, statusImageDimension);
                AppCompatImageView statusIcon = itemHolder.statusIcon;
                statusIcon.setLayoutParams(statusParams);

                LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(statusImageDimension, statusImageDimension);
                itemHolder.actionIcon.setLayoutParams(actionParams);

                // setTextSize with a float uses sp, so this is 16 sp at scale 1 and 8 sp at scale
                // 0.5.
                float textSize = 16 * this.scale;
                TextView nameText = itemHolder.nameText;
                nameText.setTextSize(textSize);

                // The status icon is applied only when the header, cast to TimeCard2, is ready to
                // send.
                if (((TimeCard2) this.data.getHeader().getEntity()).readyToSend()) {
                    detailWrapper.applyIcon(statusIcon);
                }

                TextView codeText = itemHolder.codeText;
                codeText.setTextSize(textSize);

                TextView deleteButton = itemHolder.deleteButton;
                deleteButton.setTextSize(textSize);

                nameText.setText(detail.getCostCodeCode());
                codeText.setText(detail.getCostCodeDescription());

                String quantity;
                // A null quantity shows a fixed string. Otherwise the number and its units are
                // formatted in the default locale.
                if (detail.getQuantity() == null) {
                    quantity = context.getString(2132017997);
                } else {
                    quantity = String.format(Locale.getDefault(), "%1$s %2$s", NetworkUtils.decimalFormat.format(detail.getQuantity()), detail.getUnits());
                }

                deleteButton.setText(quantity);

                // Chips use the same dimension and scale as the status icon, so they match its
                // size.
                int chipDimension = (int) (itemHolder.context.getResources().getDimension(2131166710) * this.scale);
                FlexboxLayout.LayoutParams chipParams = new FlexboxLayout.LayoutParams(chipDimension, chipDimension);
                IndicatorTextView firstChip = itemHolder.firstChip;
                firstChip.setLayoutParams(chipParams);
                IndicatorTextView secondChip = itemHolder.secondChip;
                secondChip.setLayoutParams(chipParams);
                IndicatorTextView sixthChip = itemHolder.sixthChip;
                sixthChip.setLayoutParams(chipParams);
                IndicatorTextView fourthChip = itemHolder.fourthChip;
                fourthChip.setLayoutParams(chipParams);
                IndicatorTextView thirdChip = itemHolder.thirdChip;
                thirdChip.setLayoutParams(chipParams);
                IndicatorTextView fifthChip = itemHolder.fifthChip;
                fifthChip.setLayoutParams(chipParams);

                textSize = 12 * this.scale;
                firstChip.setTextSize(textSize);
                secondChip.setTextSize(textSize);
                sixthChip.setTextSize(textSize);
                fourthChip.setTextSize(textSize);
                thirdChip.setTextSize(textSize);
                fifthChip.setTextSize(textSize);

                // firstChip shows time and material, secondChip shows rework, and sixthChip lights
                // when a job guid is present.
                firstChip.setIsActive(detail.isTm());
                secondChip.setIsActive(detail.isRework());
                sixthChip.setIsActive(!NetworkUtils.isEmpty(detail.getJobGuid()));

                boolean noAdvNote = NetworkUtils.isEmpty(detail.getAdvNote());
                boolean noTagGuid = NetworkUtils.isEmpty(detail.getTagGuid());
                boolean hasPosition = detail.getPosition() > 0;

                // In isHeavyJobOne mode, fourthChip covers the note or tag guid and thirdChip
                // covers a position above 0. Otherwise fourthChip covers all three, and thirdChip
                // lights when filter3 is set.
                if (itemHolder.session.getHeavyJobStore().isHeavyJobOne()) {
                    fourthChip.setIsActive(!noAdvNote || !noTagGuid);
                    thirdChip.setIsActive(hasPosition);
                } else {
                    fourthChip.setIsActive(!noAdvNote || !noTagGuid || hasPosition);
                    thirdChip.setIsActive(!NetworkUtils.isEmpty(detail.getFilter3()));
                }

                fifthChip.setIsActive(!(phrases.isEmpty() && codes.isEmpty()));

                // For example, scale 0.4 hides the tag area, while 0.5 and above shows it.
                int visibility = this.scale < 0.5f ? View.GONE : View.VISIBLE;
                itemHolder.tagsLayout.setVisibility(visibility);
            } else {
                AddItemViewHolder addHolder = (AddItemViewHolder) holder;

                // The add cell uses the same scaled size as a detail row.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams((int) (context.getResources().getDimension(2131166709) * this.scale), (int) (context.getResources().getDimension(2131166714) * this.scale));
                holder.itemView.setLayoutParams(rowParams);

                // The icon is 1.5 times the status icon size. For example, a 40 px dimension at
                // scale 1 gives 60 px.
                int addImageDimension = (int) ((context.getResources().getDimension(2131166710) * this.scale) * 1.5);
                float textSize = this.scale * 20.0f;
                addHolder.addLabel.setTextSize(textSize);

                LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(addImageDimension, addImageDimension);
                addHolder.addIcon.setLayoutParams(addParams);
            }
        }
    }
}

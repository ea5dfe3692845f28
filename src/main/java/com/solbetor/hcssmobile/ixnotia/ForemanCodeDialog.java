/*
 * Shows a pick list of foreman codes in an AlertDialog, filled by a content-provider query for
 * active employees who share the signed-in user's accounting code in the current business unit.
 * onAttach injects dependencies and takes the host as the listener. onCreateDialog builds the
 * RecyclerView and its adapter. onActivityCreated then starts loader 0, whose onCreateLoader
 * builds the query. onLoadFinished and onLoaderReset swap the cursor in the adapter, which renders
 * each row as "code - description" and keeps the row's code on its view holder for click handling.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.RecyclerLayoutBinding;

import injection.DependencyInjector;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;

import app.listeners3.ViewClickListener2;

import app.ui.binding.TextFrameBinding;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.core.CoreContract;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

public class ForemanCodeDialog extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	/**
	 * Injected in onAttach and read in onCreateLoader to get the current business unit id used to
	 * filter the query.
	 */
	@Inject public AccountStoreProvider businessUnitProvider;

	public RecyclerLayoutBinding binding;
	/**
	 * Set in onAttach from the host context, which must implement EditForemanCodeListener or
	 * attaching fails.
	 */
	public EditForemanCodeListener listener;
	@Inject public CursorLoaders foremanLoader;
	public ForemanCodeAdapter adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loader id 0 with no args; initLoader reuses an existing loader with this id if one
		// survives, so the query is not rerun on every recreation.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Inflated with no parent because the AlertDialog, not a container, hosts this view.
		final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_code, null, false);
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
		// A layout without the recyclerView id fails fast, with the missing id's resource name in
		// the message.
		if (recyclerView == null) {
			String missingId = view.getResources().getResourceName(R.id.recyclerView);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		binding = new RecyclerLayoutBinding((LinearLayout) view, recyclerView);
		adapter = new ForemanCodeAdapter();

		((RecyclerView) binding.recyclerView).setAdapter(adapter);
		RecyclerView recyclerView2 = (RecyclerView) binding.recyclerView;
		getContext();
		// Orientation 1 is vertical and the list is not reversed, so codes read top to bottom in
		// query order.
		recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(binding.rootView);
		builder.setTitle(R.string.accounting_codes_title);
		builder.setNegativeButton(R.string.close, null);
		// The dialog is shown before the button is styled because getButton returns null until the
		// dialog has been shown.
		AlertDialog b = builder.show();
		b.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.primary_teal));
		return b;
	}

	@Override
	public void onAttach(Context context) {

		// Injection runs before anything reads businessUnitProvider or foremanLoader.
		DependencyInjector.get(context).inject(this);
		super.onAttach(context);
		if (context instanceof EditForemanCodeListener) {
			listener = (EditForemanCodeListener) context;
		} else {
			throw new ClassCastException(context.toString() + " must implement EditForemanCodeListener");
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		AccountUser user = AccountUser.AccountUserFactory.fromContext(getContext());
		String businessUnitId = String.valueOf(businessUnitProvider.getConfigStore().getCurrentBusinessUnitFor(getContext()));
		// Selects employees whose accounting_code is among the non-empty accounting codes of the
		// employee matching the user's code, keeping only active ones in the current unit, sorted
		// by code. For example, if the user's row has accounting_code "A", every active employee
		// in the unit with "A" is listed; if the user's accounting_code is empty, the subquery
		// yields nothing and the list is empty.
		return new CursorLoaders.ContextCursorLoader(getContext(), CoreContract.Employee.EMPLOYEE_URI, ForemanColumns.PROJECTION,
				"accounting_code IN (SELECT accounting_code FROM employee WHERE code=? AND accounting_code<>'') AND is_active=1 AND business_unit_id=?",
				new String[]{user.getEmployeeCode(), businessUnitId}, "code");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the view references so the binding does not outlive the view.
		binding = null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		ForemanCodeAdapter foremanCodeAdapter = adapter;
		// The adapter is built in onCreateDialog, which the fragment lifecycle runs before
		// onActivityCreated starts this loader.
		foremanCodeAdapter.cursor = cursor;
		foremanCodeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		ForemanCodeAdapter foremanCodeAdapter = adapter;
		// Once reset, the loader's cursor must no longer be read, so the adapter shows zero rows
		// until new data arrives.
		foremanCodeAdapter.cursor = null;
		foremanCodeAdapter.notifyDataSetChanged();
	}

	public interface EditForemanCodeListener {
		void onCodeSelected(String code);
	}

	public interface ForemanColumns {
		/**
		 * Column order matters: the adapter reads index 0 as code and index 1 as description.
		 */
		String[] PROJECTION = {"code", "description"};
	}

	public final class ForemanViewHolder extends RecyclerView.ViewHolder {
		public final ForemanCodeDialog dialog = ForemanCodeDialog.this;
		public final TextView label;
		public String code;

		public ForemanViewHolder(TextFrameBinding binding) {
			super(binding.label);
			// The adapter builds TextFrameBinding with the same TextView twice, so the item view
			// and label are one view.
			label = (TextView) binding.frame;
			// Click handling for the row goes through ViewClickListener2 with this holder and 0.
			label.setOnClickListener(new ViewClickListener2(this, 0));
		}
	}

	public final class ForemanCodeAdapter extends RecyclerView.Adapter {
		/**
		 * Null before the first load and after a reset.
		 */
		public Cursor cursor;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			TextView inflate = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_add_code_row, parent, false);
			if (inflate == null) {
				throw new NullPointerException("rootView");
			}
			return new ForemanViewHolder(new TextFrameBinding(inflate, inflate));
		}

		@Override
		public int getItemCount() {
			// A null cursor counts as an empty list.
			if (cursor == null) {
				return 0;
			}
			return cursor.getCount();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ForemanViewHolder viewHolder = (ForemanViewHolder) holder;

			// If the cursor cannot move to the position, the holder keeps its earlier code and
			// text.
			if (cursor.moveToPosition(position)) {
				viewHolder.code = cursor.getString(0);
				// A row with code "101" and description "Crew" shows "101 - Crew".
				String label = String.format("%1$s - %2$s", cursor.getString(0), cursor.getString(1));
				viewHolder.label.setText(label);
			}
		}
	}
}

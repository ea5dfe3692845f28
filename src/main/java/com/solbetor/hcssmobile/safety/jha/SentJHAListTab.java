/*
 * Lists JHA records that are ready to send or already sent, optionally filtered by a name search.
 * A loader queries the recorded-activity provider and hands each cursor to SentJhaAdapter, which
 * builds each row's title, formats its timestamp and attaches a status observer for that record.
 * The search text lives in query. It survives recreation through the saved-state bundle, and every
 * search change restarts the loader with a bundle that carries it.
 */
package com.solbetor.hcssmobile.safety.jha;

import app.dao.EquipmentDao;
import app.dao.SafetyDao;
import app.jha.SentJhaItemClickListener;
import app.jha.SentJhaIdMapper;
import app.jha.StatusTextObserver;
import app.jha.TabIndexMapper;

import injection.DependencyInjector;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;

public class SentJHAListTab 
extends Fragment implements LoaderManager.LoaderCallbacks 
{
	/**
	 * Injected in onAttach, so it is null before then.
	 */
	@Inject public EquipmentDao equipmentDao;
	public SentJHAListTab.SentJhaAdapter adapter;
	@Inject public SafetyDao safetyDao;
	/**
	 * Current search filter, where an empty string means no name filter; it is restored in
	 * onCreate and written in onSaveInstanceState.
	 */
	public String query = "";
	
	@Override
	public void	onActivityCreated (Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Starts with a null bundle, so the first load is unfiltered; a restored query is applied
		// later, when onCreateOptionsMenu replays it into the SearchView.
		getLoaderManager().initLoader(RECORDS_LOADER_ID, null, this);
	}
	
	@Override
	public void	onAttach (Context context)
	{
		// Injection runs before super.onAttach so the @Inject fields are set before any later
		// lifecycle callback can read them.
		DependencyInjector.get(context).inject(this);
		super.onAttach(context);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if(savedInstanceState != null) 
		{
			query = savedInstanceState.getString(SENT_QUERY, "");
		}
		// The adapter starts with no cursor, and rows appear once onLoadFinished swaps one in.
		adapter = new SentJhaAdapter(getActivity(), new SentJhaIdMapper(this), new TabIndexMapper(this));
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		// A missing bundle or key yields "", which selects the unfiltered query.
		String filter = bundle != null ? bundle.getString(SENT_QUERY, "") : "";
		
		// The filtered selection needs its parentheses because AND binds tighter than OR in SQL;
		// without them any ReadyToSend row would skip the name match. The filter is wrapped in %
		// wildcards and matched case-insensitively, e.g. "crane" matches a record named "Tower
		// Crane Lift".
		return new CursorLoader(
				requireActivity()
				, HdmContract.JhaRecordedActivityColumns.uri
				, JhaListAdapter.JhaColumns.columns
				, !filter.isEmpty() ? 
						"(ReadyToSend = 1 OR SentDate != 0) AND Name LIKE ? COLLATE NOCASE" : 
							"ReadyToSend = 1 OR SentDate != 0"
				, !filter.isEmpty() ? new String[] { "%" + filter + "%" } : null
				, null
				);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		SearchManager searchManager = 
			(SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = 
			(SearchView) menu.findItem(R.id.jha_menu_search).getActionView();
		
		searchView.setSearchableInfo(
			searchManager.getSearchableInfo(getActivity().getComponentName()));
			// The listener is attached before setQuery below, so replaying a saved query fires it
			// and restarts the loader with the filter.
			searchView.setOnQueryTextListener(queryListener);
		
		// Expanding the item and submitting the saved text shows the search to the user and,
		// through the listener, reloads the filtered list.
		if(!query.isEmpty()) {
			menu.findItem(R.id.jha_menu_search).expandActionView();
			searchView.setQuery(query, true);
			searchView.setIconified(false);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    		super.onCreateView(inflater, container, savedInstanceState);
    		View view = inflater.inflate(R.layout.list_fragment,
    			container, false);
    		ListView listView = (ListView) view.findViewById(R.id.list);
    		
    		listView.setAdapter(adapter);
    		listView.setOnItemClickListener(itemClickListener);
    		// ListView shows the empty view whenever the adapter has no rows, including before the
    		// first load finishes.
    		listView.setEmptyView(	view.findViewById(R.id.empty)	);
    		
    		return view;
    }
	
	@Override
	public void	onSaveInstanceState (Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString(SENT_QUERY, query);
	}
	
	@Override
	public void onLoadFinished(Loader arg0, Object data) {
		// The loader owns the cursor it delivers, and swapCursor leaves closing the old one to the
		// loader.
		adapter.swapCursor((Cursor) data);
	}
	
	@Override
	public void onLoaderReset(Loader loader) {
		// Drops the adapter's reference before the loader closes its cursor.
		adapter.swapCursor(null);
	}
	
	private static final String SENT_QUERY = "sentConstraintBundleKey";
	
	public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() 
	{
		public boolean onQueryTextSubmit(String queryText) {
			// Submit and change do the same work, so the list filters as the user types; returning
			// false lets SearchView run its default handling as well.
			query = queryText;
		
			Bundle bundle = new Bundle();
			bundle.putString(SENT_QUERY, query);
			getLoaderManager().restartLoader(RECORDS_LOADER_ID, bundle, SentJHAListTab.this);
			
			return false;
		}
		
		public boolean onQueryTextChange(String queryText) {
			query = queryText;
		
			Bundle bundle = new Bundle();
			bundle.putString(SENT_QUERY, query);
			// restartLoader discards the previous load, so only the result for the latest text
			// reaches onLoadFinished.
			getLoaderManager().restartLoader(RECORDS_LOADER_ID, bundle, SentJHAListTab.this);

			return false;
		}
	};
	
	private static final int RECORDS_LOADER_ID = 2;
	
	public final SentJhaItemClickListener itemClickListener =
		new SentJhaItemClickListener(this);
	
	/**
	 * Being static, it holds no fragment reference and reaches the fragment only through the two
	 * mappers it is given.
	 */
	public static final class SentJhaAdapter 
	extends CursorAdapter
	{	
		public SentJhaAdapter(FragmentActivity activity,
				SentJhaIdMapper liveDataFactory,
				TabIndexMapper infoLookup) {
			
			super(activity, null, 0);
			this.liveDataFactory = liveDataFactory;
			this.infoLookup = infoLookup;
		}
		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			SentJhaViewHolder dataHolder = (SentJhaViewHolder) view.getTag();
			// Column indices follow JhaListAdapter.JhaColumns.columns
			int tabIndex = cursor.getInt(2);
			
			// The title is the code of the entity looked up by the tab-index column, then " - ",
			// then the name column; code "A1" and name "Lift" give "A1 - Lift".
			String title = ((app.model3.CodedEntity) infoLookup.apply(tabIndex)).getCode() + " - " + cursor.getString(0);
			dataHolder.titleView.setText(title);
			
			// The column holds seconds, and the cast to long comes before the multiply so the
			// product cannot overflow int, e.g. 1,700,000,000 seconds becomes 1,700,000,000,000
			// ms.
			Date date = new Date((long) cursor.getInt(1) * 1000);
			// Uses a 12-hour clock with an AM/PM marker; Locale.US fixes the digits and marker
			// text whatever the device language, while the time zone stays the device's.
			DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
			TimeZone localTimeZone = TimeZone.getDefault();
			dateFormat.setTimeZone(localTimeZone);
			
			String dateText = dateFormat.format(date);
			dataHolder.dateView.setText(dateText);
			
			long recordId = cursor.getLong(3);
			// Views are reused, so the observer left from the record this view showed before must
			// be removed; otherwise it would keep writing that record's status into this row.
			if (dataHolder.liveData != null) {
				dataHolder.liveData.removeObservers((LifecycleOwner) context);
			}
			// CursorAdapter passes the activity given to the constructor as context, so the cast
			// to LifecycleOwner holds and observers follow the activity's lifecycle.
			LiveData liveData = (LiveData) liveDataFactory.apply(recordId);
			liveData.observe(
					(LifecycleOwner) context,
					new StatusTextObserver(context, dataHolder));
			dataHolder.liveData = liveData;
		}
		
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			View view= LayoutInflater.from(context).inflate(R.layout.list_item_sent, parent, false);
			// The holder is stored in the view's tag so bindView need not call findViewById on
			// each bind.
			SentJhaViewHolder dataHolder = new SentJhaViewHolder();
			dataHolder.titleView = (TextView) view.findViewById(R.id.title_textview);
			dataHolder.dateView = (TextView) view.findViewById(R.id.date_textview);
			dataHolder.detailView =
				(TextView) view.findViewById(R.id.details_text_view);
			view.setTag(dataHolder);
			
			return view;
		}
		
		public final SentJhaIdMapper liveDataFactory;
		public final TabIndexMapper infoLookup;

		public static final class SentJhaViewHolder 
		{
			public TextView titleView;
			public TextView dateView;
			public TextView detailView;
			/**
			 * The status LiveData this row currently observes, kept so the next bind can detach
			 * it.
			 */
			public LiveData liveData;
		}
	}

}

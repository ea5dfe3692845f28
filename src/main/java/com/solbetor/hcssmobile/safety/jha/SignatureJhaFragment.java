/*
 * Edits the signature rows of one recorded JHA activity, whose URI arrives in the fragment
 * arguments. A loader fetches that activity's signature rows and feeds a RecyclerView adapter. The
 * adapter keeps a map from row ID to pending ContentValues, seeded with each row's stored name,
 * and hands the row ID to each name field's text watcher. saveSignatures writes every pending
 * entry back to its row; it runs on pause, on stop, when the page is hidden and before the send
 * dialog opens, so typed names reach the provider before the user leaves or sends. Each row also
 * loads its signature image from app storage, opens a signature dialog when tapped, and offers
 * names of employees in the current business unit as suggestions.
 */
package com.solbetor.hcssmobile.safety.jha;

import adapters.CursorRecyclerAdapter;

import app.data.AccountStoreProvider;
import app.injection2.AppPreferences;
import app.jha.CaptureImageFunction;
import app.jha.ClickDispatcher;
import app.jha.SignatureJhaDeleteListener;
import app.jha.SignatureJhaFilter;

import injection.DependencyInjector;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.provider.HdmContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;

public class SignatureJhaFragment 
extends Fragment implements LoaderManager.LoaderCallbacks {
	
	/**
	 * Content URI of the recorded activity; its last path segment is the numeric ID used to filter
	 * signatures.
	 */
	public Uri recordedActivityUri;
	public long recordedActivityId;
	public SignatureAdapter signatureAdapter;
	/**
	 * Current business unit from preferences, used to limit name suggestions to its employees.
	 */
	public long businessUnitId;

	@Inject public AccountStoreProvider sessionProvider;
	
	@Override
	public void	onActivityCreated (Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The selection depends only on recordedActivityId, which is fixed in onCreate, so the
		// loader is never restarted.
		getLoaderManager().initLoader(SIGNATURE_LOADER_ID, null, this);
	}
	
	@Override
	public void	onAttach (Context context)
	{
		DependencyInjector.get(context).inject(this);
		super.onAttach(context);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The argument is required: a missing bundle or URI fails here, and parseId throws if the
		// last segment is not a number; a URI ending in /42 gives 42.
		recordedActivityUri = getArguments().getParcelable("jhaRecordedActivityUri");
		recordedActivityId = ContentUris.parseId(recordedActivityUri);
		// Created before any view or loader callback, since onCreateView and onLoadFinished both
		// use it.
		signatureAdapter = new SignatureAdapter(getActivity());
		AppPreferences preferences = sessionProvider.getConfigStore();
		businessUnitId = preferences.getCurrentBusinessUnitFor(getActivity());
		preferences.getCurrentJobFor(getActivity());
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		// The selection binds the ID as a string argument, and with no sort order given the rows
		// come in the provider's default order.
		return new CursorLoader(
			getActivity()
			, HdmContract.JhaRecordedSignatureColumns.uri
			, SignatureProjection.projection
			, "RecordedActivityId = ?"
			, new String[] { String.valueOf(recordedActivityId) }
			, null
		);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
    		menuInflater.inflate(R.menu.signature_menu, menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
    		Bundle savedInstanceState) {
    		super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
    		View view = layoutInflater.inflate(R.layout.recycler_fragment, viewGroup, false);
    		RecyclerView listView = (RecyclerView) view.findViewById(R.id.list);

    		listView.setAdapter(signatureAdapter);
    		listView.setLayoutManager(new LinearLayoutManager(getActivity()));

    		return view;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		
		if(id == R.id.menu_item_send) {
			// Saved first so the send dialog sees the names as typed, not as last loaded.
			saveSignatures();
			SummaryFragment.showSendJhaDialog(recordedActivityUri, getActivity());
		}

		return super.onOptionsItemSelected(menuItem);
	}
	
	@Override
	public void	onStop ()
	{
		super.onStop();
		// Saving in both onPause and onStop repeats the same updates with the same pending values.
		saveSignatures();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// CreateJha's pager (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) pauses the page it leaves and
		// never calls setUserVisibleHint, so the typed names are saved here.
		saveSignatures();
	}
	
	@Override
	public void	setUserVisibleHint (boolean isVisibleToUser)
	{
	    super.setUserVisibleHint(isVisibleToUser);
	    // Covers hosts that hide the page through this hint instead of pausing it.
	    if(!isVisibleToUser)
	    {
	    	saveSignatures();
	    }
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		// Rebinding through swapCursor keeps pendingValues, so names typed but not yet saved stay
		// on screen after a reload.
		signatureAdapter.swapCursor((Cursor) cursor);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		signatureAdapter.swapCursor(null);
	}

	
	/**
	 * Position matters, because onBindViewHolder reads ID at 0, Name at 2 and PhotoURI at 4 by
	 * index.
	 */
	public interface SignatureProjection {
		public static final String projection[] =
			{ "ID"
			, "RecordedActivityId"
			, "Name"
			, "EmployeeID"
			, "PhotoURI"
			, "DateSigned" };
	}
	
	/**
	 * "_id" is the column CursorAdapter requires, and "description" at position 1 is the text
	 * shown and inserted.
	 */
	public interface SuggestionProjection {
		public static final String projection[] =
			{ "_id"
			, "description" };
	}
	
	/**
	 * Needs only to be unique among this fragment's loaders.
	 */
	private static final int SIGNATURE_LOADER_ID = -5;
	
	/**
	 * Being an inner class, it can reach the fragment's activity, resources and businessUnitId.
	 */
	public final class SignatureAdapter extends CursorRecyclerAdapter<SignatureAdapter.SignatureViewHolder> {
		public final String signaturesDir;
		/**
		 * Keyed by signature row ID; entries are added on first bind and never removed here, so
		 * saveSignatures rewrites every row bound so far.
		 */
		public final HashMap<Long, ContentValues> pendingValues;
		public final SignatureJhaFragment fragment = SignatureJhaFragment.this;
		
		public SignatureAdapter(FragmentActivity activity)
		{
			super(activity);
			this.pendingValues = new HashMap<Long, ContentValues>();
			// Signature image filenames are resolved against this app-specific external directory.
			this.signaturesDir = activity.getExternalFilesDir("JHASignatures").toString();
		}
		
		@Override
		public void onViewDetachedFromWindow(SignatureViewHolder viewHolder) {
		}
		
		@Override
		public void onViewRecycled(SignatureViewHolder viewHolder) {
			// The watcher stored in the tag during bind is removed before the text is cleared;
			// otherwise setText("") would reach it and record an empty name for the old row.
			TextWatcher oldWatcher = (TextWatcher) viewHolder.nameField.getTag();
			if (oldWatcher != null)
			{
				viewHolder.nameField.removeTextChangedListener(oldWatcher);
			}
			viewHolder.nameField.setText("");
			// Resets the button to its placeholder, because bind replaces its look only when an
			// image loads.
			viewHolder.signButton.setBackgroundResource(0);
			viewHolder.signButton.setText(getResources().getString(R.string.tap_to_sign));
			viewHolder.signButton.setBackgroundColor(
					getResources().getColor(R.color.grey));
		}
		
		@Override
		public SignatureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			SignatureViewHolder viewHolder;

			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.list_item_signature, viewGroup, false);
			viewHolder = new SignatureViewHolder(view);
			viewHolder.nameField = (AutoCompleteTextView)
					view.findViewById(R.id.name_autocomplete_text_view);
			viewHolder.signButton =
					(Button) view.findViewById(R.id.sign_button);
			viewHolder.clearButton = (ImageButton)
					view.findViewById(R.id.clear_button);

			return viewHolder;
		}
		
		@Override
		public void onBindViewHolder(SignatureViewHolder viewHolder, Cursor cursor)
		{
			// Column indices follow SignatureProjection.projection
			long id = cursor.getLong(0);
			Uri contentUri = ContentUris.withAppendedId(
				HdmContract.JhaRecordedSignatureColumns.uri, id);
			String photoUri = cursor.getString(4);
			// The pending entry outlives the view, so edits survive scrolling and cursor reloads.
			if(!pendingValues.containsKey(id))
			{
				pendingValues.put(id, new ContentValues());
			}
			ContentValues pendingValue = pendingValues.get(id);

			if (photoUri != null && !photoUri.equals(""))
			{
				Bitmap bitmap = loadBitmap(photoUri);
				if(bitmap != null)
				{
				    viewHolder.signButton.setText("");
					BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
					viewHolder.signButton.setBackgroundDrawable(d);
				}
			}
			String name = cursor.getString(2);

			// A pending name wins over the stored one; on first bind the stored name is copied in,
			// so saving an untouched row writes back its own name.
			if(pendingValue.containsKey("Name"))
			{
				viewHolder.nameField.setText(pendingValue.getAsString("Name"));
			}
			else
			{
				viewHolder.nameField.setText(name);
				pendingValue.put("Name", name);
			}
			// Attached after setText so filling the field does not fire this new watcher; the tag
			// keeps it for removal in onViewRecycled.
			SignatureNameTextWatcher nameWatcher = new SignatureNameTextWatcher(this, id);
			viewHolder.nameField.addTextChangedListener(nameWatcher);
			viewHolder.nameField.setTag(nameWatcher);
			// A fresh dialog per bind, preloaded with the current image and given a callback tied
			// to this row's content URI.
			SignatureDialogFragment signatureDialog = new SignatureDialogFragment();
			Bitmap initialBitmap = loadBitmap(photoUri);		
			signatureDialog.requireArguments().putParcelable(
				signatureDialog.getInitialBitmapKey(), initialBitmap);
			signatureDialog.setBitmapHolder(new CaptureImageFunction(this, contentUri));
			ClickDispatcher buttonListener =
					new ClickDispatcher(0, this, signatureDialog);
			viewHolder.signButton.setOnClickListener(buttonListener);
			ContentResolver resolver = getActivity().getContentResolver();
			// Names of employees in the current business unit supply the suggestions.
			Cursor suggestionsCursor = resolver.query(
				CoreContract.Employee.EMPLOYEE_URI,
				SuggestionProjection.projection,
				"business_unit_id=?",
				new String[]{ String.valueOf(businessUnitId) },
				null);
			suggestionsCursor.moveToFirst();
			NameSuggestionAdapter suggestionAdapter = new NameSuggestionAdapter(getActivity(), suggestionsCursor);
			// Typed text is filtered through SignatureJhaFilter, which receives this adapter.
			suggestionAdapter.setFilterQueryProvider(new SignatureJhaFilter(this));
			suggestionsCursor.close();
			viewHolder.nameField.setAdapter(suggestionAdapter);
			SignatureJhaDeleteListener deleteListener =
					new SignatureJhaDeleteListener(this, id);
			// The clear button acts on this row's ID.
			viewHolder.clearButton.setOnClickListener(deleteListener);
		}
		
		/**
		 * Resolves filename against signaturesDir and decodes the file. It returns null when the
		 * file is missing or unreadable, or when decodeStream cannot decode it; the bind code
		 * above then keeps the placeholder.
		 */
		public Bitmap loadBitmap(String filename) 
		{
			String filePath = 
				signaturesDir + File.separator + filename;
		   
			File imageFile = new File(filePath);
			Bitmap bitmap = null;
			
			try
			{
			    FileInputStream fis = new FileInputStream(imageFile);
			    bitmap = BitmapFactory.decodeStream(fis);
			    fis.close();
			}
			catch (FileNotFoundException e0)
			{
			    // Failures are only logged at debug level, and the null result is returned.
			    Log.d("JhaSignatureDialog", "File not found: " + e0.getMessage());
			}
			catch (IOException e1)
			{
				Log.d("JhaSignatureDialog", "Error accessing file: " + e1.getMessage());
			}

			return bitmap;
		}
		
		/**
		 * Holds the three row widgets, found once in onCreateViewHolder.
		 */
		public final class SignatureViewHolder extends RecyclerView.ViewHolder 
		{
			public SignatureViewHolder(View view) {
				super(view);
			}
			
			public AutoCompleteTextView nameField;
			public Button signButton;
			public ImageButton clearButton;
		}
		
		public final class NameSuggestionAdapter extends CursorAdapter
		{	
			public NameSuggestionAdapter(Context context, Cursor cursor)
			{
				super(context, cursor);
			}
			
			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				return LayoutInflater.from(context).inflate(android.R.layout.select_dialog_item, parent, false);
			}

			@Override
			public void bindView(View view, Context context, Cursor cursor)
			{
				TextView textView = (TextView) view.findViewById(android.R.id.text1);
				textView.setText(cursor.getString(1));
			}
			
			@Override
			public CharSequence convertToString(Cursor cursor) {     
				return cursor.getString(1);
			} 
		}
	}

	public void saveSignatures()
	{
		FragmentActivity activity = getActivity();
		// Returns when detached, since there is no content resolver then; the pending values stay
		// in the map.
		if(activity == null)
		{
			return;
		}
		ContentResolver resolver = activity.getContentResolver();
		// Each pending entry becomes one update on its own row URI, setting whatever keys the
		// entry holds; ID 42 updates the signature URI with /42 appended.
		for(Long id : signatureAdapter.pendingValues.keySet())
		{
			ContentValues values = signatureAdapter.pendingValues.get(id);
			Uri contentUri = ContentUris.withAppendedId(
				HdmContract.JhaRecordedSignatureColumns.uri,
				id);
			resolver.update(contentUri, values, null, null);
		}
	}

}

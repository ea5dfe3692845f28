package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Unlike JobPayClassBase, baseRate is a double here; isLibrary is a boolean while active stays an
 * int.
 */
public abstract class LibraryPayClassBase {
	
	public static TypeAdapter<LibraryPayClassBase> createLibraryPayClassAdapter(Gson gson) {
		return new $AutoValue_LibraryPayClass.GsonTypeAdapter(gson);
	}
	
	@q8.b_2("ID")
	public abstract String getId();
	
	@q8.b_2("masterGuid")
	public abstract String getMasterGuid();
	
	@q8.b_2("AccountingCode")
	public abstract String getAccountingCode();
	
	@q8.b_2("Code")
	public abstract String getCode();
	
	@q8.b_2("Description")
	public abstract String getDescription();
	
	@q8.b_2("BaseRate")
	public abstract double getBaseRate();
	
	@q8.b_2("Active")
	public abstract int getActive();
	
	@q8.b_2("IsLibrary")
	public abstract boolean isLibrary();
	
	/**
	 * LibraryPayClassValue does not define this, so its concrete subclasses must.
	 */
	public abstract ContentValues toContentValues();
}

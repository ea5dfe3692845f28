/*
 * Abstract contract for a library pay class with id, master guid, accounting code, code,
 * description, a double base rate, an int active flag and an isLibrary boolean, plus a
 * toContentValues conversion left to implementations. The static factory returns a
 * $AutoValue_LibraryPayClass.GsonTypeAdapter for the given Gson.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LibraryPayClassBase {
	
	public static TypeAdapter<LibraryPayClassBase> createLibraryPayClassAdapter(Gson gson) {
		return new $AutoValue_LibraryPayClass.GsonTypeAdapter(gson);
	}
	
	@SerializedName("ID")
	public abstract String getId();
	
	@SerializedName("masterGuid")
	public abstract String getMasterGuid();
	
	@SerializedName("AccountingCode")
	public abstract String getAccountingCode();
	
	@SerializedName("Code")
	public abstract String getCode();
	
	@SerializedName("Description")
	public abstract String getDescription();
	
	@SerializedName("BaseRate")
	public abstract double getBaseRate();
	
	@SerializedName("Active")
	public abstract int getActive();
	
	@SerializedName("IsLibrary")
	public abstract boolean isLibrary();
	
	public abstract ContentValues toContentValues();
}

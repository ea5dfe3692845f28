/*
 * Static helpers for provider and database queries: a module check combining a device-type
 * resource with the available_module table, row counts for a table or for the business units in a
 * batch of ContentValues, and builders for IN clauses and id selections. Each cursor opened is
 * closed before a normal return.
 */
package com.solbetor.hcssmobile.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import app.dashboard.FeatureModule;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.injection2.NetworkUtils;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ProviderQueries {
	public static boolean isModuleAvailable(Context context, FeatureModule module) {
		// Touches NetworkUtils so that its static state is initialized.
		DecimalFormat decimalFormat = NetworkUtils.decimalFormat;

		// The boolean resource picks the device type: when true the module needs a tablet target,
		// when false a phone target, and a missing target returns false without querying.
		if (context.getResources().getBoolean(2131034121) && module.getTabletTarget() == null) {
			return false;
		}

		if (!context.getResources().getBoolean(2131034121) && module.getPhoneTarget() == null) {
			return false;
		}

		boolean moduleEnabled = false;

		ContentResolver resolver = context.getContentResolver();
		String[] projection = { "is_available" };
		final String selection = "module_name=?";
		final String[] selectionArgs = { module.getHDMModuleName() };
		final Cursor cursor = resolver.query(HdmContract.AvailableModuleColumns.uri, projection, selection, selectionArgs, null);
		if(cursor != null) {
			if(cursor.moveToFirst()) {
				// Only is_available equal to 1 enables the module; no matching row, another value
				// or a null cursor leaves false.
				moduleEnabled = cursor.getInt(0) == 1;
			}
			cursor.close();
		}

		return moduleEnabled;
	}

	public static int countRows(SupportSQLiteDatabase db, String tableName) {
		final int count;

		// tableName is concatenated into the SQL, so it must be a plain table name; a null or
		// empty cursor yields 0.
		Cursor cursor = db.query("SELECT COUNT(*) FROM " + tableName);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			} else {
				count = 0;
			}
			cursor.close();
		} else {
			count = 0;
		}

		return count;
	}

	public static boolean hasNoRowsForBusinessUnits(SupportSQLiteDatabase db, String tableName, ContentValues[] records) {
		// Each record must hold business_unit_id, since unboxing a missing value throws
		// NullPointerException; the set drops duplicates, so ids 5, 5 and 7 become two arguments
		// and the placeholders "?,?". With no records the method returns false without querying.
		Set<String> businessUnitSet = new HashSet<>();
		for (ContentValues businessUnit : records) {
			businessUnitSet.add(String.valueOf(businessUnit.getAsLong("business_unit_id").longValue()));
		}

		boolean hasNoRowsForBusinessUnits = false;

		if (!businessUnitSet.isEmpty()) {
			final String[] args = new String[businessUnitSet.size()];
			businessUnitSet.toArray(args);

			StringBuilder argPlaceholderExpr = new StringBuilder("?");
			for (int i = 1; i < businessUnitSet.size(); i++) {
				argPlaceholderExpr.append(",?");
			}

			Cursor cursor = db.query("SELECT COUNT(*)" +
										" FROM " + tableName +
										" WHERE " + "business_unit_id" +
										" IN (" + argPlaceholderExpr.toString() + ")", args);

			if (cursor != null) {
				// An empty result counts as "rows exist".
				final int count = cursor.moveToFirst() ? cursor.getInt(0) : 1;
				hasNoRowsForBusinessUnits = count == 0;
				cursor.close();
			}
		}
		return hasNoRowsForBusinessUnits;
	}

	public static String buildInClause(String columnName, String[] ids) {
		StringBuilder builder = new StringBuilder();
		builder.append(columnName).append(" IN (");
		// One placeholder per id, with the ids left for the caller to bind: column "id" with three
		// ids gives "id IN (?,?,?)", and an empty array gives "id IN ()".
		String args = TextUtils.join(",", Collections.nCopies(ids.length, "?"));
		builder.append(args);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * For a single-row uri: reads the builder's table from table and returns the id selection
	 * (idColumn equal to the uri's last segment) that replaces the caller's selection, with the
	 * caller's selection kept after it.
	 */
	public static String selectById(SQLiteQueryBuilder builder, String table, Uri uri, String selection, String idColumn) {
		builder.setTables(table);
		// setTables changes the caller's builder before the selection is built;
		// ContentUris.parseId throws NumberFormatException when the last segment is not a number.
		return HdmProvider.buildIdSelection(ContentUris.parseId(uri), selection, idColumn);
	}
}

/*
 * Carries a list of cost variance rows from the server, each holding an id, a code, a description
 * and expected, actual and variance amounts. Gson fills the final fields from the named JSON keys.
 * The rows implement Parcelable so they can be passed between Android components, and the write
 * and read methods share one fixed field order. Four static comparators let callers sort a list by
 * code, description, variance or actual-to-expected ratio.
 */
package com.solbetor.hcssmobile.service.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CostVarianceResponse extends ApiResponse<List<CostVarianceResponse.CostVariance>>
{
	/**
	 * One row; its fields are final and are set only by Gson or by the Parcel constructor, so
	 * values never change after creation.
	 */
	public static final class CostVariance implements Parcelable
	{
		/**
		 * Raw comparators: each lambda casts both arguments to CostVariance, so sorting a list of
		 * any other type throws ClassCastException. Code and description comparisons ignore case,
		 * so "ab" and "AB" compare as equal, and a null code or description throws
		 * NullPointerException.
		 */
		public static final Comparator	BY_CODE			= ( Comparator ) ( object1, object2 ) -> ( (CostVariance) object1 ).getCode().compareToIgnoreCase( ( (CostVariance) object2 ).getCode() );
		public static final Comparator	BY_DESCRIPTION	= ( Comparator ) ( object1, object2 ) -> ( (CostVariance) object1 ).getDescription().compareToIgnoreCase( ( (CostVariance) object2 ).getDescription() );
		public static final Comparator	BY_VARIANCE		= ( Comparator ) ( object1, object2 ) -> Double.compare( ( (CostVariance) object1 ).getVariance(), ( (CostVariance) object2 ).getVariance() );
		/**
		 * Orders by actual divided by expected, and a zero expected amount counts as ratio 0
		 * rather than Infinity or NaN. For example, expected 200 and actual 250 give 1.25, which
		 * sorts after a row with expected 100 and actual 90 (0.9).
		 */
		public static final Comparator	BY_RATIO		= ( Comparator ) ( object1, object2 ) ->
														{
															final CostVariance variance1 = (CostVariance) object1;
															final double ratio1 = variance1.getExpected() == 0.0 ? 0.0 : variance1.getActual() / variance1.getExpected();

															final CostVariance variance2 = (CostVariance) object2;
															final double ratio2 = variance2.getExpected() == 0.0 ? 0.0 : variance2.getActual() / variance2.getExpected();

															return Double.compare( ratio1, ratio2 );
														};

		// region Gson dependent members.
		@SerializedName("ID")
		private final String	itemId;
		@SerializedName("Code")
		private final String	code;
		@SerializedName("Description")
		private final String	description;
		@SerializedName("Expected")
		private final double	expectedValue;
		@SerializedName("Actual")
		private final double	actualValue;
		@SerializedName("Variance")
		private final double	varianceValue;
		// endregion
		// region Parcelable implementation.
		public static final Creator<CostVariance> CREATOR = new Creator<CostVariance>()
															{
																/**
																 * @see android.os.Parcelable.Creator
																 */
																@Override
																public CostVariance createFromParcel( final Parcel source )
																{
																	// Android finds this creator by its public static
																	// name CREATOR when it rebuilds rows from a Parcel.
																	return new CostVariance( source );
																}

																/**
																 * @see android.os.Parcelable.Creator
																 */
																@Override
																public CostVariance[] newArray( final int size )
																{
																	return new CostVariance[ size ];
																}
															};

		/**
		 * Returns 0 because no file descriptors are written.
		 */
		@Override
		public int describeContents()
		{
			return 0;
		}

		/**
		 * @see android.os.Parcelable
		 */
		@Override
		public void writeToParcel( final Parcel dest, final int flags )
		{
			// Writes three strings and then three doubles. The Parcel constructor reads them back
			// in exactly this order, so changing one side without the other shifts every later
			// value.
			dest.writeString( itemId );
			dest.writeString( code );
			dest.writeString( description );
			dest.writeDouble( expectedValue );
			dest.writeDouble( actualValue );
			dest.writeDouble( varianceValue );
		}

		/**
		 * Reads the values in the same order that writeToParcel wrote them.
		 */
		public CostVariance( final Parcel source )
		{
			itemId = source.readString();
			code = source.readString();
			description = source.readString();
			expectedValue = source.readDouble();
			actualValue = source.readDouble();
			varianceValue = source.readDouble();
		}
		// endregion

		public final double getActual()
		{
			return actualValue;
		}

		public final String getDescription()
		{
			return description;
		}

		public final String getItemId()
		{
			return itemId;
		}

		public final String getCode()
		{
			return code;
		}

		public final double getExpected()
		{
			return expectedValue;
		}

		/**
		 * Returns expected divided by actual, or 0 when actual is 0. For example, expected 200 and
		 * actual 250 give 0.8.
		 */
		public final double getExpectedToActualRatio()
		{
			return actualValue == 0.0 ? 0.0 : expectedValue / actualValue;
		}

		public final double getVariance()
		{
			return varianceValue;
		}
	}
}

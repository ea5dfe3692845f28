/*
 * Carries a server list of variance code rows, each with an id, a code, a description and
 * expected, actual and variance amounts read from the named JSON keys. The rows implement
 * Parcelable with a fixed write and read order. Three static comparators sort them by code,
 * description or variance.
 */
package com.solbetor.hcssmobile.service.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class EquipmentList extends ApiResponse<List<EquipmentList.VarianceCode>>
{
	/**
	 * Only the code, description, id and variance have getters. The expected and actual amounts
	 * are still kept and carried through the Parcel.
	 */
	public static final class VarianceCode implements Parcelable
	{
		/**
		 * Raw comparators that cast both arguments to VarianceCode. Code and description
		 * comparisons ignore case, and a null code or description throws NullPointerException.
		 */
		public static final Comparator	BY_CODE			= ( Comparator ) ( object1, object2 ) -> ( (VarianceCode) object1 ).getCode().compareToIgnoreCase( ( (VarianceCode) object2 ).getCode() );
		public static final Comparator	BY_DESCRIPTION	= ( Comparator ) ( object1, object2 ) -> ( (VarianceCode) object1 ).getDescription().compareToIgnoreCase( ( (VarianceCode) object2 ).getDescription() );
		/**
		 * Sorts in ascending order of variance using Double.compare, so -5.0 sorts before 3.0 and
		 * NaN sorts last.
		 */
		public static final Comparator	BY_VARIANCE		= ( Comparator ) ( object1, object2 ) -> Double.compare( ( (VarianceCode) object1 ).getVariance(), ( (VarianceCode) object2 ).getVariance() );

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
		public static final Creator<VarianceCode>	CREATOR	= new Creator<VarianceCode>()
															{
																/**
																 * @see android.os.Parcelable.Creator
																 */
																@Override
																public VarianceCode createFromParcel( final Parcel source )
																{
																	// Android finds this creator by the public static
																	// name CREATOR.
																	return new VarianceCode( source );
																}

																/**
																 * @see android.os.Parcelable.Creator
																 */
																@Override
																public VarianceCode[] newArray( final int size )
																{
																	return new VarianceCode[ size ];
																}
															};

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
			// The field order here must match the Parcel constructor: three strings, then three
			// doubles.
			dest.writeString( itemId );
			dest.writeString( code );
			dest.writeString( description );
			dest.writeDouble( expectedValue );
			dest.writeDouble( actualValue );
			dest.writeDouble( varianceValue );
		}

		public VarianceCode( final Parcel source )
		{
			itemId = source.readString();
			code = source.readString();
			description = source.readString();
			expectedValue = source.readDouble();
			actualValue = source.readDouble();
			varianceValue = source.readDouble();
		}
		// endregion

		public final String getCode()
		{
			return code;
		}

		public final String getDescription()
		{
			return description;
		}

		public final String getItemId()
		{
			return itemId;
		}

		public final double getVariance()
		{
			return varianceValue;
		}
	}
}

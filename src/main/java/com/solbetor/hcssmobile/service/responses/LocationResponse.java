/*
 * Holds a server list of locations, each with address parts and coordinates stored as strings. It
 * turns these into a display address, presence checks and float coordinates.
 */
package com.solbetor.hcssmobile.service.responses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LocationResponse extends ApiResponse<List<LocationResponse.LocationItem>>
{
	public static final class LocationItem
	{
		// region Gson dependent members.
		@SerializedName("ID")
		private String	itemId;
		@SerializedName("Code")
		private String	code;
		@SerializedName("Address1")
		private String	address1;
		@SerializedName("Address2")
		private String	address2;
		@SerializedName("City")
		private String	city;
		@SerializedName("Zip")
		private String	zip;
		@SerializedName("State")
		private String	state;
		@SerializedName("Country")
		private String	country;
		@SerializedName("Latitude")
		private String	latitude;
		@SerializedName("Longitude")
		private String	longitude;
		// endregion

		public final String getFullAddress()
		{
			// Every address field must be non-null. With address1 "A", address2 "", city "C",
			// state "S" and zip "Z", the result is "A C, S Z". An empty city also drops the comma,
			// which gives "A S Z".
			return address1 + " " + address2 + ( address2.isEmpty() ? "" : " " ) + city + ( city.isEmpty() ? "" : ", " ) + state + " " + zip;
		}

		public final boolean hasAddress()
		{
			return !address1.isEmpty() || !address2.isEmpty();
		}

		public final boolean hasCoordinates()
		{
			// Requires both coordinates to be non-empty. getLatitude and getLongitude still return
			// 0 when a value is present but is not a number, so a real 0 cannot be told apart from
			// an unparseable one.
			return !latitude.isEmpty() && !longitude.isEmpty();
		}

		public final float getLatitude()
		{
			float value = 0.0F;
			try
			{
				value = Float.parseFloat( latitude );
			}
			catch ( NumberFormatException e )
			{
				// Unparseable values fall back to zero.
			}
			return value;
		}

		public final float getLongitude()
		{
			float value = 0.0F;
			try
			{
				value = Float.parseFloat( longitude );
			}
			catch ( NumberFormatException e )
			{
				// Unparseable values fall back to zero.
			}
			return value;
		}
	}
}

/*
 * Carries a list of job financial summaries. Each gives a job id, percent figures for dollars
 * spent, completion and man hours, a performance factor, and budget, expected and actual totals.
 * The getters are abstract and are mapped to JSON keys by SerializedName.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class used during Gson deserialization of a JSON file that encapsulates a job summary financials data object.
 */
public final class JobFinancialsResponse extends ApiResponse<List<JobFinancialsResponse.JobFinancials>>
{
	public abstract static class JobFinancials
	{
		/**
		 * Gson cannot build the abstract JobFinancials by itself, so this adapter must be
		 * registered with the Gson instance that parses the response.
		 */
		public static TypeAdapter<JobFinancials> createTypeAdapter( final Gson gson )
		{
			return new AutoValue_JobSummaryFinancialsResponse_JobSummaryFinancials.GsonTypeAdapter( gson );
		}

		// @formatter:off
		@SerializedName( "JobID" ) public abstract String getJobId();
		@SerializedName( "DollarsSpentPercent" ) public abstract double getDollarsSpentPercent();
		@SerializedName( "JobPercentComplete" ) public abstract double getJobPercentComplete();
		@SerializedName( "PerformanceFactor" ) public abstract double getPerformanceFactor();
		@SerializedName( "ManHoursPercent" ) public abstract double getManHoursPercent();
		@SerializedName( "JobBudgetTotal" ) public abstract double getJobBudgetTotal();
		@SerializedName( "ExpectedTotal" ) public abstract double getExpectedTotal();
		@SerializedName( "ActualTotal" ) public abstract double getActualTotal();
		// @formatter:on
	}
}

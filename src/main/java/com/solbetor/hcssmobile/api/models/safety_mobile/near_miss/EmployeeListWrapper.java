package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the Employees (people) for a Recorded Near Miss
 */
public abstract class EmployeeListWrapper {
    /**
     * Returns a new Gson adapter for this type, bound to the given Gson instance.
     */
    public static TypeAdapter<EmployeeListWrapper> createTypeAdapter(Gson gson) {
        return new AutoValue_EmployeeListWrapper.GsonTypeAdapter(gson);
    }

    /**
     * @return the employees of the near miss
     */
    @SerializedName("Employee")
    public abstract List<EmployeeHolder> getEmployees();

    /**
     * One employee entry carrying only its id. The key "EmployeeId" differs in case from
     * "EquipmentID" in EquipmentListWrapper.
     */
    public static abstract class EmployeeHolder {
        public static TypeAdapter<EmployeeHolder> createTypeAdapter(Gson gson) {
            return new AutoValue_EmployeeListWrapper_EmployeeHolder.GsonTypeAdapter(gson);
        }

        /**
         * @return the employee's id
         */
        @SerializedName("EmployeeId")
        public abstract String getEmployeeId();
    }



}

/*
 * Models a nested JSON reply of employee clock results. The root holds one wrapper object, the
 * wrapper holds a list of employees, and each employee carries an ID plus a shift and two meal
 * periods. Each level supplies its own Gson type adapter through a static typeAdapter method, so
 * Gson can descend the tree when it parses the root.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract public class EmployeeAppTrucking {
    public static TypeAdapter<EmployeeAppTrucking> typeAdapter(Gson gson) {
        return new AutoValue_EmployeeAppTruckingEmployee.GsonTypeAdapter(gson);
    }

    @SerializedName("EmployeeClockResults")
    abstract public EmployeeListWrapper getEmployeeClockResults();

    /**
     * Sits between the root object and the employee list, whose items come from the JSON key
     * Employee.
     */
    abstract public static class EmployeeListWrapper {
        public static TypeAdapter<EmployeeListWrapper> typeAdapter(Gson gson) {
            return new AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper.GsonTypeAdapter(gson);
        }

        @SerializedName("Employee")
        abstract public List<TruckingEmployee> getEmployees();

        abstract public static class TruckingEmployee {
            public static TypeAdapter<TruckingEmployee> typeAdapter(Gson gson) {
                return new AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee.GsonTypeAdapter(gson);
            }

            /**
             * The key begins with an at sign, so the JSON must spell it exactly that way for the
             * ID to be read.
             */
            @SerializedName("@ID")
            abstract public String getId();

            @SerializedName("Meal2")
            abstract public EmployeeShiftData getMeal2();

            @SerializedName("Meal1")
            abstract public EmployeeShiftData getMeal1();

            @SerializedName("Shift")
            abstract public EmployeeShiftData getShift();



            /**
             * Shift and both meals share this shape: start, end and an end note, all kept as plain
             * strings with no time parsing.
             */
            abstract public static class EmployeeShiftData {
                public static TypeAdapter<EmployeeShiftData> typeAdapter(Gson gson) {
                    return new AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee_ShiftData.GsonTypeAdapter(gson);
                }

                @SerializedName("EndNote")
                abstract public String getEndNote();

                @SerializedName("End")
                abstract public String getEnd();

                @SerializedName("Start")
                abstract public String getStart();
            }
        }
    }
}

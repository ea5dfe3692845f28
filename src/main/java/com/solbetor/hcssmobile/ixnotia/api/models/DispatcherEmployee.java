/*
 * Reads and writes a dispatcher's pairing of an equipment code with an employee code as JSON. Both
 * values are kept as strings under the keys named in the annotations.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

abstract public class DispatcherEmployee {
    public static TypeAdapter<DispatcherEmployee> typeAdapter(Gson gson) {
        return new AutoValue_DispatcherEmployee.GsonTypeAdapter(gson);
    }

    @SerializedName("EquipmentCode")
    abstract public String getEquipmentCode();

    @SerializedName("EmployeeCode")
    abstract public String getEmployeeCode();
}

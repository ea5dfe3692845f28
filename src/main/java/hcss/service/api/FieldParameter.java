package hcss.service.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One named parameter of a legacy service request. The value is a text or, for a parameter that
 * takes several values (job or foreman ids), a list of texts.
 */
public final class FieldParameter {

    @SerializedName("Name")
    public final String name;

    @SerializedName("Value")
    public final Object value;

    public FieldParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    private FieldParameter(String name, List<String> values) {
        this.name = name;
        this.value = values;
    }

    public static FieldParameter fromList(String name, List<String> values) {
        return new FieldParameter(name, values);
    }
}

package payload;

import com.google.gson.annotations.SerializedName;

import hcss.service.api.FieldParameter;

import java.util.List;

/**
 * The parameters of a legacy service request, serialised into its "@Parameters" value:
 * {"Parameters": [{"Name": ..., "Value": ...}, ...]}.
 */
public final class ParameterList {

    @SerializedName("Parameters")
    public final List<FieldParameter> parameters;

    public ParameterList(List<FieldParameter> parameters) {
        this.parameters = parameters;
    }
}

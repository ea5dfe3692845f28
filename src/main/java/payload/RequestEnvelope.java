package payload;

import com.google.gson.annotations.SerializedName;

/**
 * The outer object of a legacy service request as it is posted: {"request": {...}}, the request
 * itself holding "@Action", "@ApiVersion", "@Credentials" and "@Parameters".
 */
public final class RequestEnvelope<T> {

    @SerializedName("request")
    public final T request;

    public RequestEnvelope(T request) {
        this.request = request;
    }
}

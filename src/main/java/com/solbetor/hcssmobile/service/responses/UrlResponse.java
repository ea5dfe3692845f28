package com.solbetor.hcssmobile.service.responses;

import java.net.URL;

/**
 * POJO class used during Gson deserialization of a JSON file that encapsulates a single URL value.
 */
public final class UrlResponse extends ApiResponse<URL>
{
}

package com.valnovik.charging.common;

import okhttp3.MediaType;

/**
 * Constants shared by the program's screens.
 */
public class AppContants {

    /**
     * Content type for the JSON request bodies that ApiService sends.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}

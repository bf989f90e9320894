/*
 * Shared Gson instance for parsing the service responses.
 */
package com.valvaria.sjkp.business.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}

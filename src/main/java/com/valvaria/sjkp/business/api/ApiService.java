package com.valvaria.sjkp.business.api;

import com.valvaria.sjkp.network.api.ApiCreator;

public class ApiService {

    // 避免重复指令重排
    private static volatile Api service;

    /**
     * Lazily builds the single shared Api instance on first call; later calls return the cached
     * one.
     */
    public static Api getService() {
        if (service == null) {
            synchronized (ApiService.class) {
                // Checked again inside the lock, so a thread that waited for it keeps the one built.
                if (service == null) {
                    service = ApiCreator.getInstance().createService(Api.class, Api.RELEASE_URL);
                }
            }
        }
        return service;
    }

}

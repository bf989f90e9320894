/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served): a reported location,
 * of which the app reads only the city.
 */
package com.baidu.location;

public class BDLocation {

    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}

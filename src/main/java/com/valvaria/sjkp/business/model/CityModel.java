/*
 * The list of cities of the city picker, read from {"list":[{"name":"北京"},...]}.
 */
package com.valvaria.sjkp.business.model;

import java.util.List;

public class CityModel {

    private List<City> list;

    public List<City> getList() {
        return list;
    }

    public static class City {

        private String name;

        public String getName() {
            return name;
        }
    }
}

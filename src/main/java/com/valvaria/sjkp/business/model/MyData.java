/*
 * Data kept on the device: favourite cars by id and the cargo quotations, stored as JSON.
 */
package com.valvaria.sjkp.business.model;

import com.google.gson.reflect.TypeToken;
import com.valvaria.sjkp.business.util.GsonUtils;
import com.valvaria.sjkp.business.util.MMKVUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyData {

    private static final String COLLECTION_CAR = "collection_car";
    private static final String QUOTATION_CARGO = "quotation_cargo";

    /**
     * Favourite cars as a JSON object from car id to car.
     */
    private static Map<String, Car> collectionCars() {
        String json = MMKVUtil.getInstance().getString(COLLECTION_CAR, "");
        Map<String, Car> cars = GsonUtils.getInstance().fromJson(json,
                new TypeToken<LinkedHashMap<String, Car>>() {}.getType());
        return cars == null ? new LinkedHashMap<String, Car>() : cars;
    }

    public static boolean isCollection(String id) {
        return collectionCars().containsKey(id);
    }

    public static void collectionCar(Car car, String id) {
        Map<String, Car> cars = collectionCars();
        cars.put(id, car);
        MMKVUtil.getInstance().encode(COLLECTION_CAR, GsonUtils.getInstance().toJson(cars));
    }

    public static void removeCollectionData(String id) {
        Map<String, Car> cars = collectionCars();
        cars.remove(id);
        MMKVUtil.getInstance().encode(COLLECTION_CAR, GsonUtils.getInstance().toJson(cars));
    }

    /**
     * The quotations kept under "quotation_cargo" (a JSON array of Cargo); empty when none.
     */
    public static List<Cargo> getQuotationCargo() {
        String json = MMKVUtil.getInstance().getString(QUOTATION_CARGO, "");
        List<Cargo> list = GsonUtils.getInstance().fromJson(json,
                new TypeToken<List<Cargo>>() {}.getType());
        return list == null ? new ArrayList<Cargo>() : list;
    }
}

/*
 * Parses the asset with Gson into Province and City objects and flattens them into three parallel
 * lists. options1Items.get(p) is province p, options2Items.get(p).get(c) is city c in it, and
 * options3Items.get(p).get(c) is that city's district list.
 */
package com.fenlavan.libcore.utls;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district lists for a three-level picker, read from assets/province.json.
 */
public class PickerViewUtil {

    public List<String> options1Items = new ArrayList<>();
    public List<List<String>> options2Items = new ArrayList<>();
    public List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * @param load whether to read the lists now
     */
    public PickerViewUtil(Context context, boolean load) {
        // With load false the lists stay empty until they are filled elsewhere.
        if (load) {
            load(context);
        }
    }

    private void load(Context context) {
        List<Province> provinces;
        try (Reader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            // Gson matches the JSON keys to the field names name, city and area of the nested
            // classes.
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so the constructor
            // fails instead of returning empty lists.
            throw new IllegalStateException("province.json missing from assets", e);
        }
        for (Province province : provinces) {
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (City city : province.city) {
                cities.add(city.name);
                // Stores the parsed area list as it is, so index c here lines up with
                // cities.get(c).
                areas.add(city.area);
            }
            options1Items.add(province.name);
            options2Items.add(cities);
            options3Items.add(areas);
        }
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }
}

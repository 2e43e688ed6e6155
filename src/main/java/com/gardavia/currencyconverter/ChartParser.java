package com.gardavia.currencyconverter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads a time-series answer of the rate service,
 * {"base":..,"start_date":..,"end_date":..,"rates":{"YYYY-MM-DD":{"CODE":rate,..},..}},
 * into date -> (code -> rate), dates in order.
 */
public class ChartParser {

    private String date;
    private Map<String, Map<String, Double>> map = new TreeMap<>();

    /**
     * Returns false on text that is not such an answer, leaving the map empty and no date.
     */
    public boolean startParser(String json) {
        Map<String, Map<String, Double>> parsed = new TreeMap<>();
        try {
            JSONObject answer = new JSONObject(json);
            JSONObject rates = answer.getJSONObject("rates");
            for (Iterator<String> dates = rates.keys(); dates.hasNext(); ) {
                String day = dates.next();
                JSONObject dayRates = rates.getJSONObject(day);
                Map<String, Double> codes = new LinkedHashMap<>();
                for (Iterator<String> keys = dayRates.keys(); keys.hasNext(); ) {
                    String code = keys.next();
                    codes.put(code, dayRates.getDouble(code));
                }
                parsed.put(day, codes);
            }
            date = answer.getString("end_date");
        } catch (JSONException e) {
            return false;
        }
        map = parsed;
        return true;
    }

    public String getDate() {
        return date;
    }

    public Map<String, Map<String, Double>> getMap() {
        return map;
    }
}

package com.gardavia.currencyconverter;

import android.graphics.drawable.Drawable;

/**
 * One bank-note row: the flag, the currency name as heading, the country as description, the
 * currency symbol and its code.
 */
public class DataObject {

    private final Drawable image;
    private final String heading;
    private final String description;
    private final String symbol;
    private final String code;

    public DataObject(Drawable image, String heading, String description, String symbol, String code) {
        this.image = image;
        this.heading = heading;
        this.description = description;
        this.symbol = symbol;
        this.code = code;
    }

    public Drawable getImage() {
        return image;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getCode() {
        return code;
    }
}

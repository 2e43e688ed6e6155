package com.gardavia.currencyconverter;

import android.content.Context;

/**
 * Holds the context that network checks are made for. Converter keeps one per screen and makes
 * its checks itself.
 */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}

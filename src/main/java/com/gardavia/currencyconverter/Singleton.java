/*
 * Holds one shared instance that carries a list and a nested map of doubles, and parses JSON off
 * the main thread through ParseTask. Results go to whichever TaskCallbacks was passed most
 * recently to getInstance. isParsing reports whether a parse started by startParseTask is still
 * running.
 */
package com.gardavia.currencyconverter;

import android.os.AsyncTask;

import java.util.List;
import java.util.Map;

public class Singleton {

    private static Singleton instance = null;
    /**
     * Static so it outlives any one caller; each getInstance call overwrites it, so only the
     * latest collector receives results.
     */
    private static TaskCallbacks callbacks = null;
    private List<Integer> list;
    private Map<String, Map<String, Double>> map;
    private static boolean parsing = false;

    private Singleton() {
    }

    public static Singleton getInstance(TaskCallbacks collector) {
        if (instance == null) {
            instance = new Singleton();
        }

        callbacks = collector;
        return instance;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setMap(Map<String, Map<String, Double>> map) {
        this.map = map;
    }

    public Map<String, Map<String, Double>> getMap() {
        return map;
    }

    public static boolean isParsing() {
        return parsing;
    }

    /**
     * execute is called on the main thread, and onPostExecute later runs on that same thread, so
     * parsing becomes true before onPostExecute can clear it.
     */
    protected static void startParseTask(String json) {
        new ParseTask().execute(json);
        parsing = true;
    }

    protected static class ParseTask extends AsyncTask<String, String, Map<String, Map<String, Double>>> {

        @Override
        protected Map<String, Map<String, Double>> doInBackground(String... json) {

            ChartParser parser = new ChartParser();
            // The date is published only when startParser reports success, but getMap is returned
            // either way.
            boolean status = parser.startParser(json[0]);
            if (status) {
                publishProgress(parser.getDate());
            }
            return parser.getMap();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // The null check lets the task finish even when no collector is attached.
            if (callbacks != null) {
                callbacks.onProgressUpdate(values);
            }
        }

        @Override
        protected void onPostExecute(Map<String, Map<String, Double>> map) {
            // Cleared before the callback runs, so a callback that checks isParsing sees false.
            parsing = false;
            if (callbacks != null) {
                callbacks.onPostExecute(map);
            }
        }
    }

    interface TaskCallbacks {
        void onProgressUpdate(String... values);

        void onPostExecute(Map<String, Map<String, Double>> map);
    }
}

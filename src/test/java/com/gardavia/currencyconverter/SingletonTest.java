/*
 * Feeds JSON text to the Singleton's parse task and records what reaches its two callbacks: first
 * the end date through progress, then the map ordered by date. The work runs inline, but the
 * callbacks are delivered through the main looper. So isParsing stays true until the looper is
 * idled, and it is already false inside onPostExecute.
 */
package com.gardavia.currencyconverter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SingletonTest {

    /**
     * JUnit makes a new instance for each test, so both lists start empty every time.
     */
    private final List<String> progress = new ArrayList<>();
    private final List<Map<String, Map<String, Double>>> results = new ArrayList<>();

    private void parse(String json) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Singleton.getInstance(new Singleton.TaskCallbacks() {
            @Override
            public void onProgressUpdate(String... values) {
                progress.add(values[0]);
            }

            @Override
            public void onPostExecute(Map<String, Map<String, Double>> map) {
                assertFalse(Singleton.isParsing());
                results.add(map);
            }
        });
        Singleton.startParseTask(json);
        assertTrue(Singleton.isParsing());
        shadowOf(getMainLooper()).idle();
        assertFalse(Singleton.isParsing());
    }

    @Test
    public void aTimeSeriesReachesTheCallbacksAsItsEndDateThenItsMap() {
        // The dates arrive newest first, but the map comes back in ascending date order, as
        // ChartParser's TreeMap keeps them.
        parse("{\"base\":\"USD\",\"start_date\":\"2024-01-01\",\"end_date\":\"2024-01-02\",\"rates\":{"
                + "\"2024-01-02\":{\"EUR\":0.91,\"JPY\":142.5},\"2024-01-01\":{\"EUR\":0.9,\"JPY\":141.0}}}");
        assertEquals(List.of("2024-01-02"), progress);
        Map<String, Map<String, Double>> map = results.get(0);
        assertEquals(List.of("2024-01-01", "2024-01-02"), new ArrayList<>(map.keySet()));
        assertEquals(0.9, map.get("2024-01-01").get("EUR"), 0);
        assertEquals(142.5, map.get("2024-01-02").get("JPY"), 0);
    }

    @Test
    public void malformedTextPublishesNoDateAndHandsAnEmptyMap() {
        // Cut-off JSON publishes no progress at all and hands over an empty map, not null.
        parse("{\"rates\": [");
        assertTrue(progress.isEmpty());
        assertTrue(results.get(0).isEmpty());
    }
}

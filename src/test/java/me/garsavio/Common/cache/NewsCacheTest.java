/*
 * Checks the favourite-news list kept by the NewsCache singleton. toggleItem adds an absent id and
 * reports success to its callback, and a second toggle removes it. addItems keeps the first of
 * each duplicate id and keeps the order. parseLines drops empty lines.
 */
package me.garsavio.Common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.garsavio.ScreenHarness;

/** The favourite-news list: toggled locally, kept without duplicates or blank entries. */
@RunWith(RobolectricTestRunner.class)
public class NewsCacheTest {

    @Test
    public void favouritesToggleAndSkipDuplicates() throws Exception {
        // The cache is a singleton that can outlive a test's application, so it is reset first to
        // be rebuilt for this test's application.
        ScreenHarness.reset(NewsCache.class);
        NewsCache cache = NewsCache.getInstance(RuntimeEnvironment.getApplication());

        // A one-element array lets the lambda record the callback's answer, since a lambda can't
        // assign a local variable.
        final boolean[] answered = {false};
        cache.toggleItem("n1", ok -> answered[0] = ok);
        assertTrue(answered[0]);
        assertTrue(cache.containsItem("n1"));
        // The null listener is accepted here, and the toggle must still take effect.
        cache.toggleItem("n1", null);
        assertFalse(cache.containsItem("n1"));

        cache.addItems(Arrays.asList("n2", "n3", "n2"));
        assertEquals(Arrays.asList("n2", "n3"), cache.getLocalData());
        assertEquals(Arrays.asList("a", "b"), cache.parseLines("a\n\nb\n"));
    }
}

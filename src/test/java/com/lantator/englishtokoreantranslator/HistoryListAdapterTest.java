/*
 * Pins, as literal strings, the label getTimeAgo gives for each age range, and checks that it
 * returns null for a future time or for zero.
 */
package com.lantator.englishtokoreantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HistoryListAdapterTest {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    @Test
    public void timeAgoLabelsEachRangeAndRejectsFutureTimes() {
        long now = System.currentTimeMillis();
        assertNull(HistoryListAdapter.getTimeAgo(now + HOUR));
        assertNull(HistoryListAdapter.getTimeAgo(0));
        assertEquals("5 sec", HistoryListAdapter.getTimeAgo(now - 10 * 1000L));
        assertEquals("1 min", HistoryListAdapter.getTimeAgo(now - 90 * 1000L));
        assertEquals("10 min", HistoryListAdapter.getTimeAgo(now - 10 * MINUTE));
        assertEquals("1 sa", HistoryListAdapter.getTimeAgo(now - 60 * MINUTE));
        assertEquals("5 Hour", HistoryListAdapter.getTimeAgo(now - 5 * HOUR));
        // The same moment given in seconds instead of milliseconds yields the same label.
        assertEquals("5 Hour", HistoryListAdapter.getTimeAgo((now - 5 * HOUR) / 1000));
        assertEquals("D\u00fcn", HistoryListAdapter.getTimeAgo(now - 30 * HOUR));
        // The extra minute puts the age past five whole days.
        assertEquals("5 day", HistoryListAdapter.getTimeAgo(now - 5 * 24 * HOUR - MINUTE));
    }
}

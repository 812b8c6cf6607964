/*
 * Turns two fixed text tables into ReviewItem lists. Each call builds a new, mutable ArrayList
 * holding one item per text in array order. Every item starts in STATE_IDLE with no job attached
 * and selected false.
 */
package com.syvetor.wifi.review;

import java.util.ArrayList;
import java.util.List;

public class ReviewItemFactory {
    private static final String[] pendingTexts = new String[]{
    };

    private static final String[] defaultTexts = new String[]{
    };

    public static List<ReviewItem> buildDefaultItems() {
        List<ReviewItem> items = new ArrayList<>();
        for (String defaultText : defaultTexts) {
            items.add(new ReviewItem(defaultText, ReviewItem.ReviewItemState.STATE_IDLE));
        }
        return items;
    }

    public static List<ReviewItem> buildPendingItems() {
        List<ReviewItem> items = new ArrayList<>();
        for (String pendingText : pendingTexts) {
            items.add(new ReviewItem(pendingText, ReviewItem.ReviewItemState.STATE_IDLE));
        }
        return items;
    }
}

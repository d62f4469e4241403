/*
 * Pages more items into a scrolling list. When the item count grows during a load, the load counts
 * as done and currentPage advances. When the visible end comes within visibleThreshold of the last
 * item, a new LoadMoreTask starts.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import android.widget.AbsListView;

class SuggestionPagingListener implements AbsListView.OnScrollListener {
    final FancyKeyboard keyboard;

    SuggestionPagingListener(FancyKeyboard fancyKeyboard) {
        this.keyboard = fancyKeyboard;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a larger item count than previousTotal ends a load, so scroll events that arrive
        // before new items do not.
        if (this.keyboard.isLoading && totalItemCount > this.keyboard.previousTotal) {
            this.keyboard.isLoading = false;
            this.keyboard.previousTotal = totalItemCount;
            this.keyboard.currentPage = 1 + this.keyboard.currentPage;
        }
        // For example, with 40 items, 8 visible and a threshold of 5, a load starts once
        // firstVisibleItem reaches 27, because 40 - 8 = 32 is no longer greater than 27 + 5.
        if (!(this.keyboard.isLoading || totalItemCount - visibleItemCount > firstVisibleItem + this.keyboard.visibleThreshold)) {
            this.keyboard.loadMoreTask = this.keyboard.new LoadMoreTask();
            this.keyboard.loadMoreTask.execute();
            // Set right after the task starts, so no further load begins until the item count
            // rises.
            this.keyboard.isLoading = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}

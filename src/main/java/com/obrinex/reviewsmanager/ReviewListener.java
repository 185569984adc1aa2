/*
 * Callbacks that ReviewsManager fires when its review screen opens, closes or fails.
 */
package com.obrinex.reviewsmanager;

public interface ReviewListener {
    @Deprecated
    void reviewWillAppear();

    @Deprecated
    void reviewDidDisappear();

    void reviewError();
}

/*
 * Holds a StatusEditActivity reference for use as an image picker result listener.
 */
package com.ixdetia.happyfriendshipday;

public final class StatusEditCallback implements ImagePickerActivity.PickerResultListener {
    public final StatusEditActivity activity;

    public StatusEditCallback(StatusEditActivity activity) {
        this.activity = activity;
    }
}

/*
 * Single-method callback through which ContextMenuDialog reports that a choice was made.
 */
package com.norritec.fm;

public interface ResultCallback {
    void onResult(String name, int number);
}

/*
 * Stand-in for PinView's OnPinCompletedListener (com.gne.www.lib, not served here): told the PIN
 * once all its digits are entered.
 */
package com.gne.www.lib;

public interface OnPinCompletedListener {
    void onPinCompleted(String pin);
}

/*
 * Callback interface with a single method receiving a boolean visibility flag.
 */
package app.beltetec.hras;

interface OnKeyboardVisibilityListener {

    void onVisibilityChanged(boolean visible);
}

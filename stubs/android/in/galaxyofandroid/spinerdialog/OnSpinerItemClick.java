/*
 * Stand-in for SpinnerDialog's OnSpinerItemClick (in.galaxyofandroid, not served here): told the
 * picked item and its index in the list the dialog was given.
 */
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}

/*
 * Part of the replacement for the HR server that can't be had here: where a request record
 * stands in its approver chain.
 */
package app.beltetec.hras.server;

import com.google.gson.JsonObject;

/**
 * Read from the keys the app's request models hold: isApproved and isApproved2 (null while the
 * first or second approver has not decided), approverID / approverID2 on the record, and
 * layerApproval ("2" when a second approver follows the first). Where the record names no
 * approver, the requester's own approverID / approverID2 (set on the employee) apply.
 */
public final class Approvals {

    private Approvals() {
    }

    /** The employeeID of whoever must decide next, or null once the record is decided. */
    public static Long nextApprover(Store store, JsonObject record) {
        Boolean first = Store.bool(record, "isApproved");
        if (first == null) {
            return approver(store, record, "approverID");
        }
        if (first && hasSecondLayer(store, record) && Store.bool(record, "isApproved2") == null) {
            return approver(store, record, "approverID2");
        }
        return null;
    }

    public static boolean isPending(Store store, JsonObject record) {
        return nextApprover(store, record) != null;
    }

    /** Approved by every layer the record has. */
    public static boolean isApproved(Store store, JsonObject record) {
        if (!Boolean.TRUE.equals(Store.bool(record, "isApproved"))) {
            return false;
        }
        return !hasSecondLayer(store, record) || Boolean.TRUE.equals(Store.bool(record, "isApproved2"));
    }

    static boolean hasSecondLayer(Store store, JsonObject record) {
        String layer = Store.text(record, "layerApproval");
        if (layer != null) {
            return layer.equals("2");
        }
        return approver(store, record, "approverID2") != null;
    }

    /** The record's own approver key, else the requester's. */
    private static Long approver(Store store, JsonObject record, String key) {
        Long own = Store.number(record, key);
        if (own != null) {
            return own;
        }
        return Store.number(store.find("employees", requester(record)), key);
    }

    /** The requester's employeeID; some models spell the key employeeId. */
    public static Long requester(JsonObject record) {
        Long id = Store.number(record, "employeeID");
        return id != null ? id : Store.number(record, "employeeId");
    }
}

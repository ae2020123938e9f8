/*
 * A plain holder whose fields Gson fills, with one check that decides whether the promotion's end
 * day has been reached.
 */
package com.garretra.fakecall.db;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The remote-config JSON "in_app_promote" (read by InAppPromoteView through Gson): an app to
 * promote, shown on every frequency-th app open until expiryDate ("dd-MM-yyyy", "" = never).
 */
public class PromoteConfig {
    public String packageName;
    public String iconUrl;
    public String headline;
    public String body;
    /**
     * Defaults to 1 when the JSON leaves it out.
     */
    public long frequency = 1;
    public String expiryDate = "";

    public boolean isExpired() {
        if (expiryDate == null || expiryDate.isEmpty()) {
            return false;
        }
        try {
            // The parsed day begins at midnight in the default time zone, so the promo already
            // counts as expired during its expiry day. A date that won't parse never expires.
            return new Date().after(new SimpleDateFormat("dd-MM-yyyy").parse(expiryDate));
        } catch (ParseException e) {
            return false;
        }
    }
}

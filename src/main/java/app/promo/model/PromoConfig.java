/*
 * Plain data with no constructor or logic; a field never set keeps Java's default of null, 0 or
 * false.
 */
package app.promo.model;

/**
 * A discount/promo campaign, read with Gson from the remote "campaign_configuration" JSON.
 * campaignType: 1 discount, 2 promo code, 3 share to Facebook; expiryDate is "dd-MM-yyyy" or "".
 */
public class PromoConfig {
    public String campaignId;
    public int campaignType;
    public int discountPercent;
    public String expiryDate;
    public boolean requireNotification;
}

/*
 * Holds one promotion's fields as plain unparsed strings, including its dates, amounts and link.
 */
package com.eltatra.api.models;

public class Promo {
    public String expirable_date;
    public String expirable_gross;
    public String short_description;
    public String description;
    public String code;
    public String status;
    public String gross;
    public String url;
}

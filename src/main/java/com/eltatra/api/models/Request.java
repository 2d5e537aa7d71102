/*
 * Plain record of a request's actor, status, title, creator and stay price, all held as strings.
 */
package com.eltatra.api.models;

public class Request implements Model {

    public String actor;
    public String status;
    public String title;
    public String creator;
    public String stay_price;
}

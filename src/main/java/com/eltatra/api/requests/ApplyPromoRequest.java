/*
 * POSTs a promo code to the given URL and reads the reply as a Promo; the code to apply is set on
 * the public field.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Promo;

public class ApplyPromoRequest extends RequestBase<Promo> {
    public String code;

    public ApplyPromoRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    @Override
    public String getMethod() {return "POST";}

}

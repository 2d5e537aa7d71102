// Stand-in backend (see BackendServer): a person's referral and self-promotion links (PromotionAndReferralUrls),
// made from the account's referral code; each link is a web page of the stand-in.
//   GET {person}/promotion-and-referral-urls/   {coupon_code, referral_url, self_promotion_url, shareable_member_profile_url}
package com.eltatra.backend;

import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.ok;

public final class ReferralEndpoints {
    private ReferralEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/people/{opk}/promotion-and-referral-urls/", REQUIRED, call -> {
            Account account = call.account;
            if (!account.opk.equals(call.params.get("opk"))) return error(403, "detail", "You do not have permission to perform this action.");
            String code = account.referralCode();
            JsonObject urls = new JsonObject();
            urls.addProperty("coupon_code", code);
            urls.addProperty("referral_url", call.absolute("/refer/" + code + "/"));
            urls.addProperty("self_promotion_url", call.absolute("/sp/" + code + "/"));
            urls.addProperty("shareable_member_profile_url", call.absolute("/members/" + account.opk + "/"));
            return ok(urls);
        });
        server.personLink("promotion_and_referral_urls", "promotion-and-referral-urls/");
    }
}

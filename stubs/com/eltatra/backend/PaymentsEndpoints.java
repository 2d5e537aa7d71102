// Stand-in backend (see BackendServer): the promo codes of a person's wallet, from BackendState (the codes the
// server honours) and the account's applied ones. Shapes follow com.eltatra.api.payment.PromoList and
// com.eltatra.api.models.Promo; a refused code is a 400 {"code": [message]}, which the promos screen shows.
//   GET  {person}/wallet/promos/   PromoList {results, next}: the applied promos, newest first
//   POST {person}/wallet/promos/   ApplyPromoBody {code, source} -> 201 Promo
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.ok;

public final class PaymentsEndpoints {
    private PaymentsEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/people/{opk}/wallet/promos/", REQUIRED, call -> {
            if (!call.account.opk.equals(call.params.get("opk"))) return error(403, "detail", "You do not have permission to perform this action.");
            JsonArray results = new JsonArray();
            synchronized (call.account) {
                for (int i = call.account.promos.size() - 1; i >= 0; i--) {
                    results.add(promo(call, call.server.state().findPromo(call.account.promos.get(i))));
                }
            }
            JsonObject list = new JsonObject();
            list.add("results", results);
            list.add("next", JsonNull.INSTANCE);
            return ok(list);
        });
        server.route("POST", "/api/v6/people/{opk}/wallet/promos/", REQUIRED, PaymentsEndpoints::apply);
        server.personLink("wallet_promos", "wallet/promos/");
    }

    private static BackendServer.Reply apply(BackendServer.Call call) {
        if (!call.account.opk.equals(call.params.get("opk"))) return error(403, "detail", "You do not have permission to perform this action.");
        String code = call.field("code");
        if (code == null || code.trim().isEmpty()) return error(400, "code", "This field may not be blank.");
        Promo promo = call.server.state().findPromo(code);
        if (promo == null) return error(400, "code", "This promo code is not valid.");
        if (promo.expires != null && LocalDate.now().isAfter(LocalDate.parse(promo.expires))) {
            return error(400, "code", "This promo code has expired.");
        }
        synchronized (call.account) {
            if (call.account.promos.contains(promo.code)) return error(400, "code", "This promo code is already applied to your account.");
            call.account.promos.add(promo.code);
        }
        return BackendServer.json(201, promo(call, promo));
    }

    private static JsonObject promo(BackendServer.Call call, Promo promo) {
        String amount = String.format(Locale.ROOT, "$%.2f", promo.amount);
        JsonObject json = new JsonObject();
        json.addProperty("url", call.absolute(call.account.personPath() + "wallet/promos/" + promo.code + "/"));
        json.addProperty("code", promo.code);
        json.addProperty("description", promo.description);
        json.addProperty("short_description", amount + " off");
        json.addProperty("status", "applied");
        json.addProperty("gross", amount);
        json.addProperty("expirable_date", promo.expires);
        json.addProperty("expirable_gross", promo.expires == null ? null : amount);
        return json;
    }
}

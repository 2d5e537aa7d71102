/*
 * Named payment kinds built on SmartEnum, each linking a value string such as "wallet" to the
 * PaymentMethod subclass that holds its fields. The JsonAdapter reads a payment method object's
 * "type" field as a PaymentType, then deserializes the whole object again as that type's class.
 * Wallet, PayPal, credit-card and promo entries therefore come back as their own subclasses, each
 * with its own hasEnough rule.
 */
package com.eltatra.api.models.payments;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.eltatra.api.db.SmartEnum;

import java.lang.reflect.Type;

public class PaymentType extends SmartEnum {
    public static final PaymentType WALLET = new PaymentType("wallet", WalletPaymentMethod.class);
    public static final PaymentType PAY_PAL = new PaymentType("paypal", PayPalPaymentMethod.class);
    public static final PaymentType CREDIT_CARD = new PaymentType("creditcard", CreditCardPaymentMethod.class);
    public static final PaymentType PROMO = new PaymentType("promo", PromoPaymentMethod.class);
    private final String name;
    private final Class<? extends PaymentMethod> type;
    /**
     * Without a class argument the type maps to UnknownPaymentMethod, whose hasEnough always
     * returns false.
     */
    private PaymentType(String name) {
        super(name);
        this.name = name;
        this.type = UnknownPaymentMethod.class;
    }

    private PaymentType(String name, Class<? extends PaymentMethod> type) {
        super(name);
        this.name = name;
        this.type = type;
    }

    public static class JsonAdapter implements JsonSerializer<PaymentMethod>, JsonDeserializer<PaymentMethod> {

        @Override
        public PaymentMethod deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Requires a JSON object with a "type" key; the same element is parsed twice, first
            // for the type and then as the chosen subclass.
            return context.deserialize(
                    json,
                    ((PaymentType)context.deserialize(json.getAsJsonObject().get("type"), PaymentType.class)).type);
        }

        @Override
        public JsonElement serialize(PaymentMethod src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src);
        }
    }
}

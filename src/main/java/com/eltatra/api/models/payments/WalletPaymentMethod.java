/*
 * Wallet payment method holding redeemable and non-redeemable Price parts plus per-currency
 * balance strings.
 */
package com.eltatra.api.models.payments;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.models.Price;

import java.util.HashMap;

public class WalletPaymentMethod extends PaymentMethod {
    public Price redeemable;
    public Price non_redeemable;
    public HashMap<CurrencyType, String> available_balance;

    public WalletPaymentMethod() {
    }

    public WalletPaymentMethod(Price redeemable, Price non_redeemable) {
        this();
        this.redeemable = redeemable;
        this.non_redeemable = non_redeemable;
    }

    public enum CurrencyType {
        /**
         * Gson writes "usd" and accepts either "usd" or "USD" when reading.
         */
        @SerializedName(value="usd", alternate = "USD")
        USD
    }

    public Price balance() {
        // A missing part counts as Price.ZERO, so a wallet with only redeemable set yields that
        // amount alone.
        Price redeemable = (this.redeemable == null)? Price.ZERO : this.redeemable;
        Price non_redeemable = (this.non_redeemable == null)? Price.ZERO : this.non_redeemable;
        return redeemable.add(non_redeemable);
    }

    public String getAvailableBalance(CurrencyType currencyType) {
        return available_balance.get(currencyType);
    }

    @Override
    public boolean hasEnough(Integer amount) {
        // The summed balance's float value must be at least the amount cast to float.
        return balance().getFloatValue() >= (float)amount;
    }
}

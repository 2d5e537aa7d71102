// Stand-in for the Button merchant SDK (com.usebutton.merchant:button-merchant), which no registry serves.
package com.usebutton.merchant;

public final class Order {
    private final String id;
    private final long amount;
    private final String currencyCode;

    private Order(Builder builder) {
        this.id = builder.id;
        this.amount = builder.amount;
        this.currencyCode = builder.currencyCode;
    }

    public String getId() { return id; }
    public long getAmount() { return amount; }
    public String getCurrencyCode() { return currencyCode; }

    public static final class Builder {
        private final String id;
        private long amount;
        private String currencyCode = "USD";

        public Builder(String id) {
            this.id = id;
        }

        public Builder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setAmount(int amount) {
            return setAmount((long) amount);
        }

        public Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Order build() {
            return new Order(this);
        }
    }
}

package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reasons a request to a sitter can't be sent (hard blocks) or should be reconsidered (soft
 * blocks), with the action that may lift them.
 */
public class ContactabilityBlockResponse implements Model {

    @SerializedName("hard_blocks")
    public List<Block> hardBlocks;

    @SerializedName("soft_blocks")
    public List<Block> softBlocks;

    /** Deep link that may lift the blocks. */
    @Nullable
    @SerializedName("recovery_action")
    public String recoveryAction;

    /** Label of the button that opens recoveryAction. */
    @Nullable
    @SerializedName("mobile_cta")
    public String mobileCta;

    public boolean hasHardBlock() {
        return hardBlocks != null && !hardBlocks.isEmpty();
    }

    @Nullable
    public String getRecoveryAction() {
        return recoveryAction;
    }

    @Nullable
    public String getMobileCta() {
        return mobileCta;
    }

    public boolean hasAnyBlocks() {
        return hasHardBlock() || (softBlocks != null && !softBlocks.isEmpty());
    }

    /** The hard blocks first, then the soft ones. */
    public List<Block> getAllBlocks() {
        List<Block> all = new ArrayList<>();
        if (hardBlocks != null) {
            all.addAll(hardBlocks);
        }
        if (softBlocks != null) {
            all.addAll(softBlocks);
        }
        return all;
    }

    public static class Block implements Serializable {
        public String slug;
        public String title;
        public String message;
        public String cta;
        /** e.g. "availability" or "pets". */
        public String category;
    }
}

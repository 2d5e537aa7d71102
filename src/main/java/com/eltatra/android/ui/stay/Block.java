/*
 * Models one contactability block, built either from an API response block or locally from a
 * category, and holds the shared local blocks used to validate the new stay form. Every static
 * local block is flagged local and hard and gets its text only when updateDisplayText overwrites
 * its title and message in place. Setters return the same instance so they chain. Equality and
 * hashing cover every field, so blocks compare by content, not identity.
 */
package com.eltatra.android.ui.stay;

import android.content.Context;

import com.google.common.base.Objects;
import com.eltatra.android.R;
import com.eltatra.api.models.ContactabilityBlockResponse;

/**
 * Internal representation of a contactability block.
 */
public class Block {

    /**
     * Several of these singletons share a category and flags, so until updateDisplayText gives
     * them different text they compare equal, e.g. LOCAL_NO_DATES_BLOCK and
     * LOCAL_NO_DATES_BLOCK_V2.
     */
    public static final Block LOCAL_NO_DATES_BLOCK = new Block(BlockCategory.AVAILABILITY)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_NO_DATES_BLOCK_V2 = new Block(BlockCategory.AVAILABILITY)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_NO_DATES_TIMES_BLOCK = new Block(BlockCategory.AVAILABILITY)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_NO_DAYS_BLOCK = new Block(BlockCategory.AVAILABILITY)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_NO_DAYS_TIMES_BLOCK = new Block(BlockCategory.AVAILABILITY)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_NO_PHONE_BLOCK = new Block(BlockCategory.PHONE)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_NO_MESSAGE_BLOCK = new Block(BlockCategory.MESSAGE)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_NO_PETS_BLOCK = new Block(BlockCategory.PETS)
            .setLocal(true)
            .setHard(true);

    public static final Block LOCAL_INVALID_PICKUP_DROPOFF = new Block(BlockCategory.MESSAGE)
            .setLocal(true)
            .setHard(true);

    BlockCategory category;
    String slug;
    String message;
    String cta;
    /**
     * Blocks built from a response keep isHard false until a caller sets it, since that
     * constructor leaves it at its default.
     */
    public boolean isHard;
    public boolean isLocal;
    String title;

    /**
     * Copies the response's text fields and resolves its category string through
     * BlockCategory.lookup; hardness is left for the caller.
     */
    public Block(final ContactabilityBlockResponse.Block block) {
        this.slug = block.slug;
        this.title = block.title;
        this.message = block.message;
        this.cta = block.cta;
        this.category = BlockCategory.lookup(block.category);
        this.isLocal = false;
    }

    /**
     * Slug, message, cta and title stay null and both flags false until the setters fill them.
     */
    public Block(final BlockCategory category) {
        this.category = category;
    }

    /**
     * Loads localized strings into the shared static blocks, using one string for both title and
     * message. It mutates those instances, so every holder sees the new text. Because title and
     * message feed hashCode, a block already in a hash set is found there only under the text it
     * had when it was added.
     */
    public static void updateDisplayText(Context context) {
        LOCAL_NO_PETS_BLOCK
                .setTitle(context.getString(R.string.form_pets_required))
                .setMessage(context.getString(R.string.form_pets_required));
        LOCAL_NO_DATES_BLOCK
                .setTitle(context.getString(R.string.form_dates_required))
                .setMessage(context.getString(R.string.form_dates_required));
        LOCAL_NO_DATES_BLOCK_V2
                .setTitle(context.getString(R.string.contiguous_validation_message))
                .setMessage(context.getString(R.string.contiguous_validation_message));
        LOCAL_NO_DATES_TIMES_BLOCK
                .setTitle(context.getString(R.string.non_contiguous_validation_message))
                .setMessage(context.getString(R.string.non_contiguous_validation_message));
        LOCAL_NO_DAYS_BLOCK
                .setTitle(context.getString(R.string.form_days_required))
                .setMessage(context.getString(R.string.form_days_required));
        LOCAL_NO_DAYS_TIMES_BLOCK
                .setTitle(context.getString(R.string.recurring_validation_message))
                .setMessage(context.getString(R.string.recurring_validation_message));
        LOCAL_NO_PHONE_BLOCK
                .setTitle(context.getString(R.string.form_phone_required))
                .setMessage(context.getString(R.string.form_phone_required));
        LOCAL_NO_MESSAGE_BLOCK
                .setTitle(context.getString(R.string.form_message_required))
                .setMessage(context.getString(R.string.form_message_required));
        LOCAL_INVALID_PICKUP_DROPOFF
                .setTitle(context.getString(R.string.pickup_dropoff_validation_message))
                .setMessage(context.getString(R.string.pickup_dropoff_validation_message));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Block block = (Block) o;
        // Compares the flags first, then the nullable fields with Objects.equal, which treats two
        // nulls as equal.
        return isLocal == block.isLocal
                && isHard == block.isHard
                && Objects.equal(category, block.category)
                && Objects.equal(slug, block.slug)
                && Objects.equal(message, block.message)
                && Objects.equal(cta, block.cta)
                && Objects.equal(title, block.title);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields equals compares, keeping the two consistent.
        return Objects.hashCode(isLocal, isHard, category, slug, message, cta, title);
    }

    public boolean isLocal() {
        return isLocal;
    }

    public Block setHard(boolean hard) {
        isHard = hard;
        return this;
    }

    public Block setLocal(boolean local) {
        isLocal = local;
        return this;
    }

    public Block setMessage(String errorMsg) {
        this.message = errorMsg;
        return this;
    }

    public Block setTitle(String validationMessageEmptyTitle) {
        this.title = validationMessageEmptyTitle;
        return this;
    }

    @Override
    public String toString() {
        // Falls back to Object's default form when no message is set, as for a local block before
        // updateDisplayText.
        return message == null ? super.toString() : message;
    }
}

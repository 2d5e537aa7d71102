package com.eltatra.api.responses;

import androidx.annotation.Nullable;

import com.eltatra.api.models.BlockingModal;

/**
 * Wrapper for the actual blocking modal object.
 */
public class BlockingModalResponse {
    /**
     * Null when the response carries no blocking modal.
     */
    @Nullable
    public BlockingModal blocking_modal;
}

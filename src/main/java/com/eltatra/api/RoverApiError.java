/*
 * Unchecked exception carrying an optional client error code and an optional map of validation
 * errors keyed by field or error name. addValidationErrors and setPrimaryValidationError return
 * this so they can be chained after construction. getPrimaryValidationError picks a single message
 * from the map by key priority, and getErrorMessagesForLogging renders the message, code, any
 * subclass extras from appendExtraLogs and every map entry as multi-line text.
 */
package com.eltatra.api;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RoverApiError extends RuntimeException {
    /**
     * Marks that no client code was given; constructors without a code use this value.
     */
    public static final int CLIENT_ERROR_CODE_NOT_SET = -1;

    private final int clientErrorCode;
    @Nullable
    private HashMap<String, Serializable> validationErrors;

    public RoverApiError(Throwable throwable) {
        this(CLIENT_ERROR_CODE_NOT_SET, throwable);
    }

    public RoverApiError(int clientErrorCode, Throwable throwable) {
        // With a cause, Throwable sets the message to the cause's toString, so the logging text
        // shows the cause there.
        super(throwable);
        this.clientErrorCode = clientErrorCode;
    }

    public RoverApiError(String message) {
        super(message);
        clientErrorCode = CLIENT_ERROR_CODE_NOT_SET;
    }

    public RoverApiError addValidationErrors(HashMap<String, Serializable> errors) {
        // Replaces any existing map rather than merging, and keeps a reference to the caller's
        // map, so later changes to it show up here.
        validationErrors = errors;
        return this;
    }

    public Map<String, Serializable> getAllValidationErrors() {
        // Returns null when no map has been set.
        return validationErrors;
    }

    public int getClientErrorCode() {
        return clientErrorCode;
    }

    @Nullable
    public String getErrorMessagesForLogging() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Message: ");
        // A null message is appended as the text "null".
        stringBuilder.append(super.getMessage());

        stringBuilder.append("\nClient Error Code: ");
        stringBuilder.append(clientErrorCode);

        appendExtraLogs(stringBuilder);

        if (validationErrors != null) {
            for (Map.Entry<String, Serializable> errorEntry : this.validationErrors.entrySet()) {
                stringBuilder.append("\nValidation error ");
                stringBuilder.append(errorEntry.getKey());
                stringBuilder.append(" : ");
                stringBuilder.append(errorEntry.getValue());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Empty hook that subclasses override to add lines, which land after the code and before the
     * validation errors.
     */
    protected void appendExtraLogs(StringBuilder builder) {
    }

    @Nullable
    public String getPrimaryValidationError() {
        // Priority is "error_description", then "error", then any value; for a map holding only
        // error → "bad", the result is "bad". Values read here must be Strings or the cast throws
        // ClassCastException.
        if (hasValidationErrors()) {
            String description = (String) validationErrors.get("error_description");
            if (description != null) return description;
            String error = (String) validationErrors.get("error");
            if (error != null) return error;
            // HashMap has no defined order, so with several entries and neither key present, which
            // value is returned is not fixed.
            return (String) validationErrors.values().iterator().next();
        }
        return null;
    }

    public boolean hasErrorType(String errorType) {
        // False when there is no map or no "error_type" entry.
        return validationErrors != null && errorType != null
                && errorType.equals(validationErrors.get("error_type"));
    }

    public boolean hasValidationErrors() {
        // An empty map counts as having no errors, which keeps the iterator fallback above from
        // running on an empty map.
        return validationErrors != null && validationErrors.size() > 0;
    }

    public RoverApiError setPrimaryValidationError(String errorDescription) {
        // Creates the map on demand, so this works before or without addValidationErrors; an
        // existing "error_description" is overwritten.
        if (validationErrors == null) {
            validationErrors = new HashMap<>();
        }
        validationErrors.put("error_description", errorDescription);
        return this;
    }
}

/*
 * Defines the contract for acting on a stay shown in a conversation: running an action, checking
 * visit state, listing valid actions and notifying listeners when they change. The Action enum
 * links each action to a string resource label and, for some, to the string the API uses for it.
 * findActionForApiString turns such a string back into a constant, and BookingActions groups a
 * conversation, its status and its action list.
 */
package com.eltatra.android.ui.conversation;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.eltatra.android.R;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.StayStatus;

import java.util.ArrayList;
import java.util.List;

public interface StayActionHandler {

  /**
   * Overload of performAction(String); that overload declares IllegalArgumentException.
   */
  void performAction(Action action);

  void onDialogResult(final int requestCode, int resultCode, @Nullable final Intent data);

  void performAction(final String actionString) throws IllegalArgumentException;

  boolean hasVisitPrecommittedOrSending(final String currentStayId);

  boolean hasVisitInProgress(String currentStayId);

  boolean hasVisitInToday(String currentStayId);

  BookingActions getValidActions();

  @Nullable
  Conversation getConversation();

  void book();

  void showPriceDetails();

  void bookOrAcceptIfRequester();

  void accept();

  void cancelOrDeclineRequestToBook();

  void cancelBookedStay();

  void review();

  void archive(final View v);

  void unarchive();

  void seeCareInstructions();

  void seeInToday();

  void showDetails();

  void showModifyRecurringSchedule();

  void edit();

  void handleEditModificationAction();

  void addListener(Listener callback);

  void removeListener(Listener callback);

  enum Action {
    /**
     * The second argument is the API string used by findActionForApiString; constants built with
     * null can never be found that way.
     */
    CHECKOUT(R.string.action_checkout, "checkout"),

    EDIT_UNBOOKED(R.string.action_edit_unbooked, null),
    EDIT_BOOKED(R.string.action_edit_booked, null),
    /**
     * Shares its label resource with EDIT_BOOKED, so the two look the same to the user.
     */
    EDIT_CANCEL_BOOKED(R.string.action_edit_booked, null),

    VIEW_MODIFICATIONS(R.string.view_modifications, null),

    /**
     * BOOK, BOOK_OWNER and BOOK_SITTER all carry "bookit"; the lookup returns the first match in
     * declaration order, so "bookit" always resolves to BOOK.
     */
    BOOK(R.string.action_book_it, "bookit"),

    BOOK_OWNER(R.string.action_book_it_owner, "bookit"),
    BOOK_SITTER(R.string.action_book_it_sitter, "bookit"),

    ACCEPT_BOOKING(R.string.action_accept_booking, null),
    ACCEPT_MODIFICATION(R.string.action_accept_modification, null),
    DECLINE_REQUEST_TO_BOOK(R.string.action_decline_booking, null),
    DECLINE_MODIFICATION(R.string.action_decline_modification, null),

    CANCEL_REQUEST_TO_BOOK(R.string.action_cancel, null),
    CANCEL_MODIFICATION(R.string.action_cancel_modification, null),
    /**
     * Reuses the label of CANCEL_REQUEST_TO_BOOK.
     */
    CANCEL_BOOKED_STAY(R.string.action_cancel, null),
    REVIEW(R.string.action_review, "review"),

    /**
     * Shares "review" with REVIEW, which comes first, so a lookup of "review" yields REVIEW, never
     * REVIEW_OR_TIP.
     */
    REVIEW_OR_TIP(R.string.review_or_tip, "review"),

    ARCHIVE(R.string.action_archive, "archive"),
    UNARCHIVE(R.string.action_unarchive, null),
    VIEW_CARE(R.string.action_view_care, null),
    VIEW_DETAILS(R.string.action_view_details, "details"),
    VIEW_MODIFY_RECURRING_SCHEDULE(R.string.action_view_modify_recurring_schedule, "modify"),
    SEE_IN_TODAY(R.string.action_see_in_today, null);

    private final String apiAction;
    /**
     * Not final because setLabel replaces it; enum constants are single shared instances, so a
     * change is seen by every user of that constant.
     */
    private int label;

    Action(@StringRes final int label, final String apiAction) {
      this.label = label;
      this.apiAction = apiAction;
    }

    @Nullable
    public static Action findActionForApiString(final String actionString) {
      for (Action action : Action.values()) {
        if (actionString.equals(action.apiAction)) {
          return action;
        }
      }
      return null;
    }

    public @StringRes int getLabelResource() {
      return label;
    }

    /**
     * Changes the label of the shared constant for the rest of the process, not just for one
     * caller.
     */
    public void setLabel(@StringRes int label) {
      this.label = label;
    }
  }

  /**
   * As a class declared inside an interface it is implicitly public and static, so it holds no
   * reference to any handler.
   */
  class BookingActions {
    public Conversation conversation;
    StayStatus currentStatus;
    List<Action> actions;

    /**
     * Returns 0 when no list has been set, for example before the actions are filled in.
     */
    public int count() {
      return actions != null ? actions.size() : 0;
    }

    @NonNull
    List<Action> getActions(@Nullable Predicate<Action> filter) {
      final List<Action> resultList;
      if (filter == null) {
        resultList = new ArrayList<>(actions);
      } else {
        // Collections2.filter returns a live view, and copying it freezes the result at call time.
        resultList = new ArrayList<>(Collections2.filter(actions, filter));
      }
      return resultList;
    }
  }
  /**
   * Callback registered through addListener, removed through removeListener.
   */
  public interface Listener {
    void onActionsChanged();
  }

}

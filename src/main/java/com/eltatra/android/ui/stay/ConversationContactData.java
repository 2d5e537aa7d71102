/*
 * Declares read-only accessors for what opening a conversation about a stay needs: dates or
 * recurring days, pets, requester, phone, service, units per day, a text-on-response flag, an
 * earlier conversation reference and the message.
 */
package com.eltatra.android.ui.stay;

import com.eltatra.api.dates.RecurringStayDays;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;

import java.util.List;

/**
 * Data needed to start a new conversation about a stay.
 */
public interface ConversationContactData {
  ShortDate getStartDate();
  StayDates getDates();
  RecurringStayDays getSelectedDaysOfTheWeek();
  List<Pet> getPets();
  Person getRequester();
  String getPhone();
  int getNumUnitsPerDay();
  Boolean getTextMeOnResponse();
  Service getService();
  String getOriginalConversation();
  String getMessage();
}

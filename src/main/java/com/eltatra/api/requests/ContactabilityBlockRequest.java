/*
 * Builds a POST that checks whether a person can be contacted for one service, then reads a
 * ContactabilityBlockResponse. Callers get a Builder from newBuilder, then set the person and
 * service and add at least one pet. They pick either stay dates with setDates or recurring
 * weekdays with setDays, and then call build. build forms the URL from the person's URL and the
 * service slug and copies the date fields and pet URLs onto the request, which asks that null
 * fields not be serialized.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.eltatra.api.Api;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.RecurringStayDays;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ContactabilityBlockResponse;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.api.models.WeekDaysWithNumUnits;

import java.util.ArrayList;
import java.util.Arrays;

public class ContactabilityBlockRequest extends RequestBase<ContactabilityBlockResponse> {

    /**
     * The Builder fills only one schedule form at a time: either a date list, a start/end range,
     * or recurring days. The unused form's fields stay null.
     */
    ArrayList<ShortDateWithNumUnits> dates;
    ArrayList<WeekDaysWithNumUnits> days;
    String start_date;
    String end_date;
    ArrayList<String> pets;

    /**
     * Protected, so code outside the package and its subclasses gets instances from the Builder,
     * which sets the URL and fields.
     */
    protected ContactabilityBlockRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    public static final Builder newBuilder(ApiKey key) {
        return new ContactabilityBlockRequest.Builder(key);
    }

    /**
     * Returning false keeps the unused schedule fields, which the Builder leaves null, out of the
     * serialized body.
     */
    @Override
    public boolean shouldSerializeNulls(){
         return false;
    }

    @Override
    @NonNull
    public String getMethod() {
        return "POST";
    }

    public static class Builder {

        private static final String TAG = Builder.class.getSimpleName();
        private final ApiKey apiKey;
        ArrayList<ShortDateWithNumUnits> dates;
        ArrayList<WeekDaysWithNumUnits> days;
        private String start_date;
        private String end_date;
        private ArrayList<String> pets;
        /**
         * person and serviceType are read only by build to form the URL; neither is copied onto
         * the request.
         */
        private Person person;
        private Service.Type serviceType;

        public Builder(ApiKey key) {
            this.apiKey = key;
        }

        /**
         * Stores only the pet's url and creates the list on first use. A null pet throws
         * NullPointerException, and adding the same pet twice stores its URL twice.
         */
        public void addPet(Pet pet) {
            Preconditions.checkNotNull(pet);
            if (pets == null) {
                pets = new ArrayList<>();
            }
            pets.add(pet.url);
        }

        /**
         * A missing person or serviceType throws NullPointerException from checkNotNull, which
         * this catch does not take. Only an absent or empty pet list reaches the catch, which logs
         * the failure and makes build return null.
         */
        public ContactabilityBlockRequest build(Api api) {
            try {
                Preconditions.checkNotNull(person, "Person required");
                Preconditions.checkNotNull(serviceType, "Service Type required");
                Preconditions.checkState(pets != null && pets.size() > 0, "At least 1 pet is required");
            } catch (IllegalStateException e) {
                LogManager.i(TAG, "Could not create ContactabilityBlockRequest");
                return null;
            }
            // No slash is added before "services/", so the path relies on person.url ending in
            // '/'. For example, a person URL ending in /people/7/ with slug x gives
            // /people/7/services/x/contactability/.
            RoverUrl url = api.createUrl(person.url + "services/" + serviceType.getSlug() + "/contactability/");
            final ContactabilityBlockRequest request = new ContactabilityBlockRequest(apiKey, url);
            // The lists are handed over by reference, so a later addPet on this Builder also adds
            // to the built request's pets.
            request.dates = this.dates;
            request.days = this.days;
            request.end_date = this.end_date;
            request.start_date = this.start_date;
            request.pets = this.pets;
            return request;
        }

        /**
         * Clears all four date fields first, so nothing from an earlier setDates or setDays call
         * survives. The serviceType argument, not the one from setService, picks the form, and a
         * null one throws NullPointerException.
         */
        public void setDates(Service.Type serviceType, StayDates dates) {
            Preconditions.checkNotNull(dates);
            this.dates = null;
            days = null;
            start_date = null;
            end_date = null;

            if (serviceType.supports_start_end_date) {
                if (dates.getStartDate() != null) {
                    start_date = dates.getStartDate().toString();
                }
                if (dates.getEndDate() != null) {
                    end_date = dates.getEndDate().toString();
                } else {
                    // With a start but no end, both fields get the start's string, so a one-day
                    // stay is sent as start equal to end. With neither date set, both stay null.
                    end_date = start_date;
                }
            } else {
                // A null or empty dates array leaves this.dates null rather than an empty list.
                if (dates.dates != null && dates.dates.length > 0) {
                    this.dates = new ArrayList<>();
                    this.dates.addAll(Arrays.asList(dates.dates));
                }
            }
        }

        /**
         * Switches to recurring days. It clears the specific dates and end_date and fills days
         * from the argument. start_date is overwritten only when the argument has a start, so
         * otherwise a value left by an earlier setDates is kept.
         */
        public void setDays(RecurringStayDays dates) {
            Preconditions.checkNotNull(dates);
            this.dates = null;
            end_date = null;

            days = new ArrayList<>();
            if (dates.getStartDate() != null) {
                start_date = dates.getStartDate().toString();
            }
            days.addAll(Arrays.asList(dates.days));
        }

        public void setPerson(Person person) {
            this.person = person;
        }

        public void setService(Service.Type serviceType) {
            this.serviceType = serviceType;
        }
    }
}

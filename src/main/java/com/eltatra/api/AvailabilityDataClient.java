/*
 * Fetches a provider's availability calendar for a window that starts today. The public method
 * computes the dates. The private one picks the private or public calendar URL, sends a model
 * request that does not require login, and on success cleans the result and stamps it with the
 * dates it asked for.
 */
package com.eltatra.api;

import bolts.Task;

import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.requests.ModelRequest;

@Deprecated
public class AvailabilityDataClient {

    private final Client client;

    public AvailabilityDataClient(Client client) {
        this.client = client;
    }

    @Deprecated
    public Task<AvailabilityCalendar> startGetCalendar(ApiKey apiKey, PersonSummary provider) {
        // For a start of March 1, addDays(180) gives August 28. The end-of-month step and one
        // extra day then turn that into the value sent as end_date.
        ShortDate start = ShortDate.today();
        ShortDate end = start.addDays(180);
        // The end date passed to the API is the day following the last day of the range.
        ShortDate apiEndDate = end.truncateToEndOfMonth().addDays(1);
        return startGetCalendar(apiKey, provider, start, apiEndDate);
    }

    private Task<AvailabilityCalendar> startGetCalendar(ApiKey apiKey, PersonSummary provider, ShortDate startDate, ShortDate endDate) {
        String calendarUrl;
        // A null apiKey, or one whose person differs from provider.url, selects the public
        // calendar; provider itself must not be null.
        if(apiKey != null && provider.url.equals(apiKey.person)) {
            calendarUrl = provider.urls.calendar;
        } else {
            calendarUrl = provider.urls.public_calendar;
        }

        RoverUrl url = client.getApi().createUrl(calendarUrl)
                .addParam("start_date", startDate)
                .addParam("end_date", endDate);

        ModelRequest<AvailabilityCalendar> request = new ModelRequest<>(apiKey, url, AvailabilityCalendar.class);
        request.loginRequired = false;
        Task<AvailabilityCalendar> output = client.asyncBolts(request);

        // Bolts onSuccess runs only when the request succeeded; errors and cancellation pass
        // through unchanged. Stamping start and end records the exact window requested.
        return output.onSuccess(task -> {
            task.getResult().removeDuplicatePreferences();
            task.getResult().start = startDate;
            task.getResult().end = endDate;

            return task.getResult();
        }, client.getExecutor());
    }
}

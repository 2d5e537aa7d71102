/*
 * Dagger module that binds the assignment client, the data client and its store. The store binding
 * hands back the app's RoverData object itself. The data-client binding reads each of its four
 * providers once, at the moment it is called.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.RoverData;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.Provides;

import javax.inject.Provider;

@dagger.Module public class AssignmentModule {

  @Provides public AssignmentClient provideAssignmentClient(BaseUrlsClient urlsClient, AssignmentRetrofitClient retrofitClient) {
    // The constructor takes the retrofit client first, the reverse of this method's parameter
    // order.
    return new AssignmentClient(retrofitClient, urlsClient);
  }

  @Provides public AssignmentDataClient provideAssignmentDataClient(Provider<AssignmentDataClient.Store> data,
                                                                    Provider<Api> api,
                                                                    Provider<AssignmentClient> assignmentClient,
                                                                    Provider<PhoneNumberFormatter> phoneNumberFormatter) {
    return new AssignmentDataClient(data.get(), api.get(), assignmentClient.get(), phoneNumberFormatter.get());
  }

  @Provides public AssignmentDataClient.Store providesStore(RoverData data) {
    // Works because RoverData is assignable to AssignmentDataClient.Store; no wrapper is made.
    return data;
  }
}

/*
 * Refreshes the current person and the service types from the client, each using the ApiKey the
 * provider gives at call time. Each result is stored in RoverData on the background executor.
 */
package com.eltatra.android.api.refresh

import bolts.Task

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.api.Client
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.ApiKey

import javax.inject.Inject
import javax.inject.Provider

class LocaleChangeRefresher @Inject constructor(
    val client: Client,
    val apiKey: Provider<ApiKey>,
    val roverData: RoverData,
    val config: Config
) : Refresher {

    override fun refresh(): Task<Void> {
        val tasks = mutableListOf<Task<*>>()

        // onSuccess skips storing when the request fails, so stored data is only replaced by a
        // successful result.
        val getMeTask = client.startGetMe(apiKey.get()).asTask()
            .onSuccess({ self ->
                roverData.storePerson(self.result)
            }, RoverExecutors.BACKGROUND_EXECUTOR())
        tasks.add(getMeTask)

        val getServiceTypesTask = client.startGetServiceTypes(apiKey.get())
            .onSuccess({ serviceTypes ->
                roverData.storeServiceTypes(serviceTypes.result.results)
            }, RoverExecutors.BACKGROUND_EXECUTOR())
        tasks.add(getServiceTypesTask)

        // whenAll completes after both tasks finish, and is faulted if either request or store
        // step failed.
        return Task.whenAll(tasks)
    }
}

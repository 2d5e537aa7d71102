/*
 * Person record stored as its own table, with checks over its services and pets.
 */
package com.eltatra.api.models;

import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.func.RoverLists;

import java.util.List;

@DatabaseTable
public class Self extends PersonSummaryWithPrivateData {

	public Self() { }

	public boolean areAllActiveServicesAway() {
		// False when there are no services or none are active. Otherwise it is true only when
		// every active service is away, so an inactive service that is not away does not count.
		if (services == null || services.isEmpty())
			return false;

		List<Service> activeServices = RoverLists.filter(services, service -> service.active);
		if (activeServices.isEmpty()) {
			return false;
		}

		for (Service service : activeServices) {
			if (!service.is_away) {
				return false;
			}
		}
		return true;
	}

	public boolean areAllActiveServicesRepeatOnly() {
		// Same filtering as above. It is true only when no active service is accepting new
		// customers.
		if (services == null || services.isEmpty())
			return false;

		List<Service> activeServices = RoverLists.filter(services, service -> service.active);
		if (activeServices.isEmpty()) {
			return false;
		}

		for (Service service : activeServices) {
			if (service.isAcceptingNewCustomers) {
				return false;
			}
		}
		return true;
	}

	public boolean hasPets() {
		// Needs pets non-null; an empty list gives false.
		return !pets.isEmpty();
	}
}

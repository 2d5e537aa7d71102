package com.eltatra.api.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.db.JsonType;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable
public class Person extends WebModelBase {
    @DatabaseField
    public String first_name;

    @DatabaseField
    public String last_name;

    @DatabaseField
    public String short_name;

    @DatabaseField(persisterClass = JsonType.class)
    public PersonUrls urls;

    @DatabaseField(persisterClass = JsonType.class)
    public ImageInfo default_image;

    @DatabaseField
    public Float ratings_average;

    @DatabaseField
    public int ratings_count;

    @DatabaseField
    public int reviews_count;

    /**
     * @return The list of services that is visible to the given user.
     * If this person is the provider of one of the relationships, all services are visible.
     * Otherwise, only the services accepting new customers are visible.
     */
    public List<Service> getVisibleServices(List<Service> myServices, List<Relationship> relations) {
        // If this person is the provider in any relationship, the caller's own list instance is
        // returned unfiltered. Otherwise a new list is built.
        for (Relationship relation : relations) {
            if (relation.getProvider().url.equals(this.url)) {
                return myServices;
            }
        }

        List<Service> vervices = new ArrayList<>();
        for (Service myService : myServices) {
            if (myService.isAcceptingNewCustomers) {
                vervices.add(myService);
            }
        }

        return vervices;
    }
}

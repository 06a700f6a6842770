/*
 * Forwards house and family operations to a HouseRepository, passing the caller's callback
 * together with values taken from a House. Each method does nothing when repository is null, and
 * the three that take a house also do nothing when house is null, so the callback is then never
 * called.
 */
package unnamed;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.management.domain.repository.HouseRepository;

import java.util.List;

public class HouseFamilyManager {

    private final HouseRepository repository;

    public HouseFamilyManager(HouseRepository repository) {
        this.repository = repository;
    }

    public void listHouses(ICommunityFamilyResultCallback<List<House>> callback) {
        if (repository != null) repository.b(callback);
    }

    public void fetchFamily(House house, ICommunityFamilyResultCallback<com.tuya.community.management.domain.a> callback) {
        if (repository != null && house != null) repository.d(house.a(), house.i(), callback);
    }

    public void addFamily(House house, ICommunityFamilyCallback callback) {
        // Unlike fetchFamily and removeFamily, which both pass house.a() and house.i(), this
        // passes house.c() as the second argument.
        if (repository != null && house != null) repository.c(house.a(), house.c(), callback);
    }

    public void removeFamily(House house, ICommunityFamilyCallback callback) {
        if (repository != null && house != null) repository.a(house.a(), house.i(),  callback);
    }
}

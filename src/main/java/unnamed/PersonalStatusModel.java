package unnamed;

import com.tuya.smart.android.network.Business;

/**
 * The personal centre's status requests; its model releases it with the page.
 */
public class PersonalStatusModel extends Business {
}

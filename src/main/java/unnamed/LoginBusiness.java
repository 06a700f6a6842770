/*
 * Builds API requests for the login flow and sends them asynchronously through Business, which
 * delivers the parsed results to a ResultListener. queryCountryList asks for a list of
 * CountryDataRespBean. loginWithEmailCode posts the email, code and country code and parses the
 * reply as a User.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.login.base.bean.CountryDataRespBean;

import java.util.ArrayList;

public class LoginBusiness extends Business {

    public void queryCountryList(String countryCode, ResultListener<ArrayList<CountryDataRespBean>> resultListener) {
        L.d("Business", "queryCountryList: queryCountryList");
        // API name, version "3.0" and the country code together select the endpoint call.
        ApiParams apiParams = new ApiParams("tuya.m.country.list", "3.0", countryCode);
        // The request is sent without a logged-in session.
        apiParams.setSessionRequire(false);
        // The response is parsed as a list whose elements are CountryDataRespBean.
        asyncArrayList(apiParams, CountryDataRespBean.class, resultListener);
    }

    public void loginWithEmailCode(String countryCode, String email, String code, ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.user.email.code.login", "3.0", countryCode);
        // This login also runs without a session, and the country code goes both into the
        // parameters and into the post body.
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("email", email);
        apiParams.putPostData("code", code);
        asyncRequest(apiParams, User.class, resultListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

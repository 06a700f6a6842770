/*
 * Implements ITuyaAgreementApi by owning one AgreementService and forwarding onDestroy to it.
 */
package unnamed

import com.tuya.smart.login.skt.api.ITuyaAgreementApi

public class TuyaAgreementApiImpl : ITuyaAgreementApi {

    private val agreementService = AgreementService()

    override fun onDestroy() {
        agreementService.onDestroy()
    }
}

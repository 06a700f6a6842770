package unnamed

import com.tuya.smart.tuyapackconfig.PackageConfig

/**
 * The login pages' style as the app package configures it: "login_style" names a [LoginStyle];
 * unset or unknown, the plain LOGIN1.
 */
class LoginStyleProvider private constructor() {

    fun style(): LoginStyle {
        val name = PackageConfig.getValue("login_style", null)
        return LoginStyle.values().firstOrNull { it.name == name } ?: LoginStyle.LOGIN1
    }

    companion object {
        @JvmStatic
        val instance = LoginStyleProvider()
    }
}

package unnamed

/** The looks the login pages come in; LOGIN1 is the plain one. */
enum class LoginStyle {
    LOGIN1,
    LOGIN1_NEWLOGIN,
    LOGIN2,
    LOGIN3
}

/*
 * Declares an empty interface, so implementers need provide no members.
 */
package mvvm.capability.auth

interface Authenticator {
}

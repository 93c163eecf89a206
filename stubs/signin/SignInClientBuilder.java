// Stand-in for Play services' sign-in Api.AbstractClientBuilder (not served).
package signin;

public abstract class SignInClientBuilder {
}
